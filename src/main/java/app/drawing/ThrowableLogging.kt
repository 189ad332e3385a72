package app.drawing

/** [Throwable.logThrowable] called with the throwable as its argument. */
fun logThrowable(throwable: Throwable) = throwable.logThrowable()
