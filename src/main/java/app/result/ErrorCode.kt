package app.result

/** HTTP status codes that callers compare with ApiException.errorCode. */
enum class ErrorCode(val code: Int) {
    BAD_REQUEST(400),
    NOT_FOUND(404),
}
