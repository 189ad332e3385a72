/*
 * A single shared error object with no description, so its message is null.
 */
package app.result

object AuthFailure : ErrorWithMessage()
