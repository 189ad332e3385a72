package app.usecases

import kotlinx.coroutines.flow.FlowCollector

class ConnectorTypesCollector(private val collect: FlowCollector<GetConnectorTypesUCResponse>) : FlowCollector<List<Any>> {
    override suspend fun emit(value: List<Any>) {
        // One upstream list becomes exactly one response, even when the list is empty.
        collect.emit(GetConnectorTypesUCResponse(value))
    }
}
