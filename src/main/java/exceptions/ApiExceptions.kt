package exceptions

import errors.ErrorReporter

/** The error to throw when a failed response carries no readable error JSON. */
fun toApiException(error: Throwable): Throwable = ErrorReporter.report(error)
