package app.usecases

import app.result.ApiResult
import app.result.emitToFlow
import app.remote.CollectionService
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ApiResult<Throwable, StationManufacturersResponse>>.emitStationManufacturers(
	collectionService: CollectionService,
	locale: String,
) {
	// Rewraps success data as a manufacturers response; failures keep only their original error.
	val result: ApiResult<Throwable, StationManufacturersResponse> = when (val response = collectionService.getStationManufacturers(locale)) {
		is ApiResult.Failure -> ApiResult.Failure(response.error)
		is ApiResult.Success -> ApiResult.Success(StationManufacturersResponse(response.value))
	}
	result.emitToFlow(this)
}
