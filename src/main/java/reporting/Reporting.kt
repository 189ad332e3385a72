package reporting

/** Reports the failure to the trackers and hands it back for the caller to throw. */
fun reporterError(error: Throwable): Throwable = errors.ErrorReporter.report(error)
