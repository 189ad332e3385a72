/*
 * Works as a suspend lambda over a collector: it fetches connector types for one id with the
 * token's value and emits the result.
 */
package app.usecases

import app.model.ConnectorType
import app.model.TokenModel
import app.result.ApiResult
import app.result.emitToFlow
import kotlinx.coroutines.flow.FlowCollector

class GetConnectorTypesInnerSuspend(
    val useCase: RepositoryPair,
    val id: Long,
    val tokenModel: TokenModel
) : suspend (FlowCollector<List<ConnectorType>>) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<List<ConnectorType>>) {
        val dynamicHashMap = this.useCase.repository.getConnectorTypes(
            this.id,
            this.tokenModel.token.value
        )
        // The repository's result goes to emitToFlow unmapped.
        emitToFlow(dynamicHashMap, flowCollector)
    }
}
