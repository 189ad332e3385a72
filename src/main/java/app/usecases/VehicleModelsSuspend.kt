package app.usecases

import app.result.ApiResult
import app.result.emitToFlow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one result per call for the given vehicle id and query.
 */
class VehicleModelsSuspend(
    private val useCase: DataSourceConverterPair,
    private val vehicleId: Long,
    private val query: String
) {
    /**
     * Failure passes its error through unchanged; Success has its value wrapped in
     * VehicleModelsResponse.
     */
    suspend operator fun invoke(flow: FlowCollector<Any?>) = 
        useCase.dataSource.getVehicleModels(vehicleId, query)
            .let { apiResult ->
                when (apiResult) {
                    is ApiResult.Failure -> ApiResult.Failure(apiResult.error)
                    is ApiResult.Success -> ApiResult.Success(
                        VehicleModelsResponse(apiResult.value)
                    )
                }
            }
            .emitToFlow(flow)
}
