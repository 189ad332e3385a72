/*
 * Loads an SVG of nearby pools around a location: each settings emission from the repository
 * restarts the request with the given filters and page, and failures go to
 * GetNearestPoolsErrorHandler, which rethrows them mapped.
 */
package app.usecases

import app.model.LocationModel
import app.model.PaginationModel
import app.model.SearchFiltersModel
import app.remote.DownloadService
import app.result.ImageFormat
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.transformLatest

class GetLocationSvgUseCase(val api: DownloadService, private val dispatcher: DataRepository) {
    /**
     * transformLatest cancels a request still in flight when the settings change, so only the
     * latest settings produce output.
     */
    fun loadLocationSvg(
        location: LocationModel,
        filters: SearchFiltersModel,
        pagination: PaginationModel?,
    ) =
        dispatcher.observeSettings()
            // Without a page, the first 20 pools are asked for.
            .transformLatest(GetNearestPoolsFlatMapLambda(useCase = this, location, filters, pagination ?: PaginationModel(0, 20), options = ImageFormat.SVG))
            .catch { GetNearestPoolsErrorHandler()(it) }
}
