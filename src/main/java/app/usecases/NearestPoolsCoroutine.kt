/*
 * Builds a cold flow that queries nearest pools by location, filters, page window, image format
 * and token string. A successful paged list is wrapped in GetNearestPoolsResponse, while a failure
 * keeps its original error.
 */
package app.usecases

import app.model.LocationModel
import app.model.PaginationModel
import app.model.SearchFiltersModel
import app.model.TokenModel
import app.result.ApiResult
import app.result.ImageFormat
import app.result.emitToFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

context(useCase: GetLocationSvgUseCase)
internal suspend fun NearestPoolsCoroutine(
    location: LocationModel,
    filters: SearchFiltersModel,
    pagination: PaginationModel,
    format: ImageFormat,
    token: TokenModel
): Flow<GetNearestPoolsResponse> = flow {

        val result: ApiResult<Throwable, GetNearestPoolsResponse> = when (
            val maybe = useCase.api.getNearestPools(
                location,
                filters,
                pagination.offset,
                pagination.limit,
                format,
                token.token.value
            )
        ) {
            is ApiResult.Failure -> {
                ApiResult.Failure(maybe.error)
            }
            is ApiResult.Success -> {
                val pagedList = maybe.value
                ApiResult.Success(
                    GetNearestPoolsResponse(
                        pagedList
                    )
                )
            }
        }
        // Here emitToFlow takes the result as an argument rather than as receiver, with this
        // flow's collector as target.
        emitToFlow(result, this)
    }
