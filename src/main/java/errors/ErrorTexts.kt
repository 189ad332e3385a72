package errors

/** What an error dialog names as the error where the error brings no title of its own. */
object ErrorTexts {
    /** The error as the app's error mapping hands it on (see [mapError]), as the pool sheet's error dialog shows it. */
    fun describe(error: Throwable): Throwable = mapError(error)
}
