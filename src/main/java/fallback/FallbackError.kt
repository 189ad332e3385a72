/*
 * Posts the error as a ThrowableResult and returns the same error.
 */
package fallback

import errors.ErrorReporter

fun fallbackError(error: Throwable): Throwable = ErrorReporter.report(error)
