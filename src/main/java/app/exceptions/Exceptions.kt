package app.exceptions

/** The failure as the route use cases report it: the thrown error itself (see errors.mapError). */
fun normalizeError(error: Throwable): Throwable = errors.mapError(error)
