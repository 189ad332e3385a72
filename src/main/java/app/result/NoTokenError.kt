package app.result

/** No authenticated token is stored: the user is not signed in. */
object NoTokenError : ErrorWithMessage() {
	override fun describe() = "No authenticated token is stored"
}
