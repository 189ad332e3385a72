package app.util.compose

/** The form a use-case error is thrown in; the same mapping as errors.mapError. */
object AppHelpers {
    fun toAppError(error: Throwable): Throwable = errors.mapError(error)
}

fun Throwable.toAppError(): Throwable = AppHelpers.toAppError(this)
