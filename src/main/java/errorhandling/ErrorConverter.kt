package errorhandling

/** Converts a use case's failure into the error its collectors see (the app keeps the thrown error, see errors.mapError). */
object ErrorConverter {
    fun convert(error: Throwable): Throwable = errors.mapError(error)
}
