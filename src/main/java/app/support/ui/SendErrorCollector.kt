/*
 * Keeps the most recent throwable it receives and logs its UI error message, but only when that
 * message is not null.
 */
package app.support.ui

import app.drawing.logError
import kotlinx.coroutines.flow.FlowCollector

internal class SendErrorCollector : suspend (FlowCollector<Unit>, Throwable) -> Unit {
    /**
     * Null until the first call; each later call overwrites it.
     */
    var error: Throwable? = null

    override suspend fun invoke(collector: FlowCollector<Unit>, value: Throwable) {
        error = value
        val message = value.toUiError().message
        if (message != null) {
            logError(message)
        }
    }
}
