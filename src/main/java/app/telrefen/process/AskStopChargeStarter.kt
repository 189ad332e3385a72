/*
 * Sets the view model's loading flag to true before the stop request flow emits anything.
 */
package app.telrefen.process

import kotlinx.coroutines.flow.FlowCollector

internal class AskStopChargeStarter( private val viewModel: TelreFenViewModel): suspend (FlowCollector<*>) -> Unit {

	override suspend fun invoke(collector: FlowCollector<*>) {
		viewModel.loading.value = true
	}
}
