package errors

/**
 * The app works with the thrown error itself (callers test it with `is ResponseException` and
 * toFailure), so mapping hands it back unchanged.
 */
fun mapError(error: Throwable): Throwable = error

fun mapThrowable(error: Throwable): Throwable = error
