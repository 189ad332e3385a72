/*
 * Hands the repository's result for the position, together with the collector, to emitToFlow; it
 * runs as the first stage of the address flow.
 */
package app.usecases.places

import app.model.LocationModel
import app.model2.GeocodedAddressModel
import app.result.emitToFlow
import kotlinx.coroutines.flow.FlowCollector

class GetAddressInvokeCoroutine( private val useCase: GetAddressFromLocationUC, private val position: LocationModel )  {

    suspend operator fun invoke(collector: FlowCollector<GeocodedAddressModel>) {
        emitToFlow(useCase.repository.submit( position ), collector)
    }

}
