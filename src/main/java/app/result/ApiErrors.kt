package app.result

/** The app's error helpers. */
object ApiErrors {
    /** The API error in [error]'s chain of causes, or [error] itself when there is none. */
    @JvmStatic
    fun unwrap(error: Throwable): Throwable = generateSequence(error) { it.cause }.firstOrNull { it is ApiError } ?: error
}
