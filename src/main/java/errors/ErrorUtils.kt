package errors

import api.ApiError
import java.io.IOException

/** Sorts request failures: no answer at all, an error answer, or an answer refusing the user. */
object ErrorUtils {
    fun isNetworkError(error: Throwable): Boolean = error is IOException

    fun isServerError(error: Throwable): Boolean = error is ApiError

    fun isAuthError(error: Throwable): Boolean = error is ApiError && error.httpStatus == 401
}
