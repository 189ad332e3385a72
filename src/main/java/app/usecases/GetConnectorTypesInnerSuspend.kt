package app.usecases

import app.model.TokenModel
import app.result.ApiResult
import app.result.emitToFlow
import kotlinx.coroutines.flow.FlowCollector

class GetConnectorTypesInnerSuspend(
    val useCase: GetConnectorTypesUC,
    val id: Long,
    val tokenModel: TokenModel
) {
    /**
     * Passes the repository result to the collector unchanged, with no mapping step, unlike the
     * other inner suspends.
     */
    suspend fun invoke(flowCollector: FlowCollector<ApiResult<Throwable, ListConnectorTypesModel>>) {
        val dynamicHashMap = this.useCase.repository.getConnectorTypes(
            this.id,
            this.tokenModel.token
        )
        emitToFlow(dynamicHashMap, flowCollector)
    }
}
