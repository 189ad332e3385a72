package utils

/** Debug log lines of the services, under their tag. */
object Logger {
    fun log(message: String, tag: String) = logDebug(message, tag)
}
