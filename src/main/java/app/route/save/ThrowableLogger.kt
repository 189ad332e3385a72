/*
 * Passes each throwable to logThrowable, whether called directly or used as a function value.
 */
package app.route.save

import app.extensions.logThrowable

object ThrowableLogger : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        logThrowable(it)
    }
}
