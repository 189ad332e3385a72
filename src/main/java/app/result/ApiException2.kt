package app.result

/** A user-facing error with a title and a message (its content). */
class ApiException2(val title: String?, override val message: String?, t: Throwable) : Exception(message, t) {
    val content: String? get() = message
}
