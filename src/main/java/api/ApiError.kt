package api

/**
 * A request the server answered with an error: error.code is the body's "error" and
 * error.description its "error_description".
 */
class ApiError(url: String, val httpStatus: Int, val error: Error) :
    Exception("$url failed: $httpStatus ${error.code} ${error.description ?: error.msg ?: ""}") {

    class Error(val code: String, val description: String?, val msg: String?)
}
