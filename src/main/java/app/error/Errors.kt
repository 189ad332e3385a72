package app.error

typealias ErrorReporter = errors.ErrorReporter

fun Throwable.toUserError(): Throwable = errors.mapError(this)
