/*
 * Forwards each emitted connector type list downstream, wrapped one-to-one in a
 * GetConnectorTypesUCResponse, keeping order.
 */
package app.usecases

import app.model.ConnectorType
import kotlinx.coroutines.flow.FlowCollector

class ConnectorTypesCollector(private val collect: FlowCollector<GetConnectorTypesUCResponse>) : FlowCollector<List<ConnectorType>> {
    override suspend fun emit(value: List<ConnectorType>) {
        collect.emit(GetConnectorTypesUCResponse(value))
    }
}
