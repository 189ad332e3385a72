/*
 * Clears the stop request's loading flag when its flow fails and logs the error without
 * rethrowing, so the flow then ends normally.
 */
package app.telrefen.process

import app.drawing.logThrowable
import kotlinx.coroutines.flow.FlowCollector

internal class AskStopChargeErrorHandler(private val viewModel: TelreFenViewModel): suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable) {
        viewModel.loading.value = false
        error.logThrowable()
    }
}
