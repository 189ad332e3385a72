/*
 * Fetches places for a query from the held repository and emits one result to the collector. A
 * failure passes on with its error unchanged, while a success value is wrapped in
 * GetPlacesResponse before emitToFlow hands it over.
 */
package app.usecases

import app.result.ApiResult
import app.result.emitToFlow
import kotlinx.coroutines.flow.FlowCollector

class GetPlacesFlowBuilder(
    private val useCase: RepositoryHolder,
    private val query: String
) {
    suspend operator fun invoke(flow: FlowCollector<ApiResult<Throwable, GetPlacesResponse>>) = 
        useCase.repository.createSubscription(query)
            .let { apiResult ->
                when (apiResult) {
                    is ApiResult.Failure -> ApiResult.Failure(apiResult.error)
                    is ApiResult.Success -> ApiResult.Success(
                        GetPlacesResponse(apiResult.value)
                    )
                }
            }
            .emitToFlow(flow)
}
