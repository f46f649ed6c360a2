package app.http.request

/**
 * Every response body carries a code and a message; the beans extend this class.
 */
open class ApiResponse(var code: Int = 0, var message: String = "")
