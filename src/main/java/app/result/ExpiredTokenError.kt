/*
 * A single shared error object whose message is its fixed describe text.
 */
package app.result

object ExpiredTokenError : ErrorWithMessage() {
	override fun describe() = "The token and its refresh token are both expired"
}
