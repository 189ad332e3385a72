package app.route.save

import app.extensions.logThrowable

/**
 * Hands any throwable to logThrowable; it only logs and never rethrows.
 */
private object ThrowableLogger : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        logThrowable(it)
    }
}
