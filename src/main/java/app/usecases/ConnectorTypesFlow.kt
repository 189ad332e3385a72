package app.usecases

import app.model.ConnectorType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adapts each upstream list into one GetConnectorTypesUCResponse, keeping order and count.
 */
class ConnectorTypesFlow(private val upstream: Flow<List<ConnectorType>>) : Flow<GetConnectorTypesUCResponse> {
    override suspend fun collect(collect: FlowCollector<GetConnectorTypesUCResponse>) {
        upstream.collect(ConnectorTypesCollector(collect))
    }
}
