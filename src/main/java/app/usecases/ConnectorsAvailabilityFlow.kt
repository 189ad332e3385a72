/*
 * Turns a flow of EVSE availability models into a flow of connector-availability responses by
 * wrapping each item as it is collected.
 */
package app.usecases

import app.model.EvseAvailabilityModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class ConnectorsAvailabilityFlow(
    private val upstream: Flow<EvseAvailabilityModel>
) : Flow<GetConnectorsAvailabilitiesUCResponse> {

    /**
     * Nothing runs until collection, and each collection collects the upstream again, emitting one
     * wrapped response per upstream item in the same order.
     */
    override suspend fun collect(collector: FlowCollector<GetConnectorsAvailabilitiesUCResponse>) {
        upstream
            .map { GetConnectorsAvailabilitiesUCResponse(it) }
            .collect(collector)
    }
}
