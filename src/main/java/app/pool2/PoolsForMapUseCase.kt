/*
 * Builds the flow of map locations inside given bounds. When both corners exist, it follows the
 * scope observed from the pair and runs the bounded query for each scope value. It recovers query
 * errors with GetPoolsForMapCatch and trims results to the marker limit; otherwise it emits a
 * single empty list. Every emitted list then goes to icon caching.
 */
package app.pool2

import app.model.RouteLocation
import app.model.SearchFiltersModel
import app.model.SearchQuery
import app.result.ImageFormat
import app.usecases.GetPoolsForMapCatch
import app.usecases.GetPoolsForMapFlatMapFlow
import app.usecases.SecondaryRepositoryPair
import common.CommonUtils
import errors.ErrorReporter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

class PoolsForMapUseCase(
    private val pair: SecondaryRepositoryPair
) : GetPoolsUC() {


    fun getWithBounds(
        bounds: SearchQuery,
        filters: SearchFiltersModel
    ): Flow<List<RouteLocation>> {
        val svgFormat = ImageFormat.SVG

        // When either corner is missing the query is skipped; a search needs both
        // corners.
        val upstream = if (CommonUtils.isMissing(bounds.bottomLeft) || CommonUtils.isMissing(bounds.topRight)) {
            // No bounds to search in: emit an empty list
            flowOf(emptyList<RouteLocation>())
        } else {
            // transformLatest restarts the query whenever the observed scope changes, cancelling
            // the earlier one.
            PoolsForMapFlow(
                upstream = pair.scope.observe()
                    .transformLatest { GetPoolsForMapFlatMapFlow(pair, bounds, filters, svgFormat)(this, it) }
                    .catch { GetPoolsForMapCatch(it).invokeSuspend() }
            )
        }

        return upstream
            .onEach {
                // This also runs for the empty list emitted when a corner is missing.
                cacheIconsForKMM(routes = it)
            }
            .catch {
                val error = ErrorReporter.report(it)
                throw CommonUtils.toThrowable(error)
            }
    }

}
