package app.result

/** The outcome of a repository or backend call: ApiSuccess with its data, or Failure with the error. */
sealed class ApiResult<out T>

data class ApiSuccess<out T>(val data: T) : ApiResult<T>() {
    val value: T get() = data
}

data class Failure(val error: Throwable) : ApiResult<Nothing>()
