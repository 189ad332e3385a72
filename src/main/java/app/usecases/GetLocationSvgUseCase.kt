package app.usecases

import app.model.LocationModel
import app.model.PaginationModel
import app.model.SearchFiltersModel
import app.remote.DownloadService
import app.result.ImageFormat
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest

class GetLocationSvgUseCase(val api: DownloadService, private val dispatcher: DataRepository) {
    /**
     * Re-runs the nearest-pools request with SVG format each time settings emit.
     */
    fun loadLocationSvg(
        location: LocationModel,
        filters: SearchFiltersModel,
        pagination: PaginationModel?,
    ) =
        dispatcher.observeSettings()
            .flatMapLatest(GetNearestPoolsFlatMapLambda(useCase = this, location, filters, pagination, format = ImageFormat.SVG))
            .catch { GetNearestPoolsErrorHandler()(it) }
}
