package callback

import com.taptap.sdk.kit.internal.exception.TapTapException

/** The result of an asynchronous call: a value, a failure, or (where the user can) a cancel. */
interface Callback<T> {
    fun onSuccess(result: T)
    fun onFailure(exception: TapTapException)
    fun onCancel() {}
}
