/*
 * Lets any throwable call the package's mapError as an extension.
 */
package errors

fun Throwable.mapError(): Throwable = mapError(this)
