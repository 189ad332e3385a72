package app.model

/** Looked up by the API's [id]; a value the app does not know becomes [Unknown]. */
enum class AuthenticationMethod(val id: Long) {
    Unknown(0);

    /** The method's type, which its label names. */
    val type get() = this
}
