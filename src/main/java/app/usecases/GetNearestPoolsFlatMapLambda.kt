/*
 * Builds the nearest-pools flow from the use case for one token and relays it into the collector.
 * The location, filters, pagination and image format are fixed when the lambda is constructed.
 */
package app.usecases

import app.model.LocationModel
import app.model.PaginationModel
import app.model.SearchFiltersModel
import app.model.TokenModel
import app.result.ImageFormat
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

// Emits the flow built for the latest token.
internal class GetNearestPoolsFlatMapLambda(
    private val useCase: GetLocationSvgUseCase,
    private val location: LocationModel,
    private val filter: SearchFiltersModel,
    private val poolRequest: PaginationModel,
    private val options: ImageFormat,
) : suspend (FlowCollector<Any?>, TokenModel) -> Unit {
    override suspend fun invoke(
        flow: FlowCollector<Any?>,
        item: TokenModel,
    ) {
        // emitAll forwards every inner value in order and returns only after the inner flow
        // completes; cancelling this invocation cancels that inner collection.
        flow.emitAll(
            with(useCase) {
                NearestPoolsCoroutine(
                    location,
                    filter,
                    poolRequest,
                    options,
                    item,
                )
            },
        )
    }
}
