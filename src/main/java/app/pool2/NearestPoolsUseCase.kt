/*
 * Builds the nearest-pools flow for a position. The repository call yields the raw response flow,
 * NearestPoolsFlow maps it to paged chapters, and any error is reported and rethrown as the
 * converted throwable.
 */
package app.pool2

import app.model.Chapter
import app.model.LocationModel
import app.model.PaginationModel
import app.model.PagedList
import app.model.SearchFiltersModel
import app.result.ImageFormat
import app.usecases.GetLocationSvgUseCase
import common.CommonUtils
import errors.ErrorReporter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class NearestPoolsUseCase(
    private val poolRepository: GetLocationSvgUseCase
) : GetPoolsUC() {

    fun getWithLocation(
        position: LocationModel,
        pagination: PaginationModel?,
        filters: SearchFiltersModel
    ): Flow<PagedList<Chapter>> {
        val svgFormat = ImageFormat.SVG
        val flow = poolRepository.loadLocationSvg(
            position, filters, pagination
        )


        val mappedFlow = NearestPoolsFlow(flow, this)

        // The catch sits after the mapping, so cast failures inside NearestPoolsFlow are reported
        // too. Rethrowing keeps the error visible to the collector.
        return mappedFlow.catch {
            val error = ErrorReporter.report(it)
            throw CommonUtils.toThrowable(error)
        }
    }
}
