/*
 * Runs the vehicle-brand search for one text and emits the result to a collector, calling the
 * service once per invoke.
 */
package app.usecases

import app.result.ApiResult
import app.result.map
import app.result.emitToFlow
import kotlinx.coroutines.flow.FlowCollector

internal class GetVehicleBrandsSuspendLambda(
    private val useCase: ServiceAndRepository,
    private val searchText: String,
) {
    /**
     * searchText goes to the service unchanged, so an empty string is sent as is.
     */
    suspend operator fun invoke(flow: FlowCollector<ApiResult<Throwable, GetVehicleBrandsUCResponse>>) {
        // Results are wrapped in GetVehicleBrandsUCResponse before being emitted.
        val response = useCase.service.getVehicleBrands(query = searchText)
            .map(::GetVehicleBrandsUCResponse)
        response.emitToFlow(flow)
    }
}
