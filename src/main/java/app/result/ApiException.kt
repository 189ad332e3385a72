package app.result

/**
 * An API failure turned into a user-facing error: its message is the title, its description the
 * text shown under it.
 */
class ApiException(sourceError: Throwable, title: String?, message: String?) : Exception(title, sourceError) {
    val description: String? = message
}
