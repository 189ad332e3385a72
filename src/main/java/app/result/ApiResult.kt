package app.result

/** The outcome of an API call: the decoded value, or the error that stopped it. */
sealed class ApiResult<out E, out T> {
    data class Success<out T>(val value: T) : ApiResult<Nothing, T>()

    data class Failure<out E>(val error: E) : ApiResult<E, Nothing>()
}
