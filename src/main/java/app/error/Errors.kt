/*
 * Aliases the reporter and mapper under app.error; both conversions return errors.mapError(this).
 */
package app.error

typealias ErrorReporter = errors.ErrorReporter

fun Throwable.toUserError(): Throwable = errors.mapError(this)

fun Throwable.toDomainError(): Throwable = errors.mapError(this)

typealias ThrowableMapper = app.errors.ExceptionMapper
