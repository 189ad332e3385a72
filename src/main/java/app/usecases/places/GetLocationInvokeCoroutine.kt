/*
 * Asks the repository's fetchCategory about the address string and passes its result, together
 * with the collector, to emitToFlow.
 */
package app.usecases.places

import app.model.LocationModel
import app.result.emitToFlow
import kotlinx.coroutines.flow.FlowCollector

class GetLocationInvokeCoroutine(private val useCase: GetLocationFromAddressUC, private val value: String )  {

    suspend operator fun invoke(collector: FlowCollector<LocationModel>) {
        emitToFlow(useCase.repository.fetchCategory( value ), collector) }

}
