package errors

import app.analytics.events.ThrowableResult

/**
 * Reports a failure to the installed trackers and hands it back for the caller to throw.
 */
object ErrorReporter {

    fun report(error: Throwable): Throwable {
        ThrowableResult(error).post()
        return error
    }

    fun mapError(error: Throwable) = report(error)
    fun mapException(error: Throwable) = report(error)
    fun toThrowable(error: Throwable) = report(error)
    fun toError(error: Throwable) = report(error)
}
