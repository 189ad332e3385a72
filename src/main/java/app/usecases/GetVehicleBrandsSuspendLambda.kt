package app.usecases

import app.result.ApiResult
import app.result.emitToFlow
import kotlinx.coroutines.flow.FlowCollector

class GetVehicleBrandsSuspendLambda(
    private val useCase: ServiceAndRepository,
    private val searchText: String,
) {
    /**
     * Searches with the given text and emits the wrapped API result.
     */
    suspend operator fun invoke(flow: FlowCollector<ApiResult<Throwable, VehicleBrandsResponse>>) {
        // Results are wrapped in VehicleBrandsResponse before being emitted.
        val response = useCase.service.getVehicleBrands(query = searchText)
            .map(::VehicleBrandsResponse)
        response.emitToFlow(flow)
    }
}
