/*
 * A generic error with no description; every instance is separate.
 */
package app.result

class UnspecifiedError : ErrorWithMessage()
