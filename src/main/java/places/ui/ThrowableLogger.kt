/*
 * Function object that logs any throwable it receives through logThrowable.
 */
package places.ui

import app.drawing.logThrowable

internal object ThrowableLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.logThrowable()
    }
}
