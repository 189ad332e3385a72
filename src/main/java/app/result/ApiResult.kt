package app.result

/** The outcome of an API call: the decoded value, or the error that stopped it. */
sealed class ApiResult<out E, out T> {
    data class Success<out T>(val value: T) : ApiResult<Nothing, T>() {
        val data get() = value
    }

    data class Failure<out E>(val error: E) : ApiResult<E, Nothing>()
}

/** A success's value is transformed; a failure stays as it is. */
inline fun <E, T, R> ApiResult<E, T>.map(transform: (T) -> R): ApiResult<E, R> = when (this) {
    is ApiResult.Success -> ApiResult.Success(transform(value))
    is ApiResult.Failure -> this
}

inline fun <E, T, R> ApiResult<E, T>.flatMap(transform: (T) -> ApiResult<E, R>): ApiResult<E, R> = when (this) {
    is ApiResult.Success -> transform(value)
    is ApiResult.Failure -> this
}

/** The failure's error or the success's value, each through its own function. */
inline fun <E, T, R> ApiResult<E, T>.fold(onFailure: (E) -> R, onSuccess: (T) -> R): R = when (this) {
    is ApiResult.Success -> onSuccess(value)
    is ApiResult.Failure -> onFailure(error)
}

inline fun <E, T, R> ApiResult<E, T>.successMap(transform: (T) -> R): ApiResult<E, R> = map(transform)
