package call

import http.HttpRequest
import tapsdk.response.ErrorParser
import tapsdk.response.ResponseParser

/** A request together with the parsers of its answer, run by network.HttpExecutor. */
class HttpCall<T>(val request: HttpRequest, val parser: ResponseParser<T>, val errorParser: ErrorParser)
