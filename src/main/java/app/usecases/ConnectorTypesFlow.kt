package app.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adapts each upstream list into one GetConnectorTypesResponse, keeping order and count.
 */
class ConnectorTypesFlow(private val upstream: Flow<List<Any>>) : Flow<GetConnectorTypesResponse> {
    override suspend fun collect(collect: FlowCollector<GetConnectorTypesResponse>) {
        upstream.collect(ConnectorTypesCollector(collect))
    }
}
