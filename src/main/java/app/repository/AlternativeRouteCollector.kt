package app.repository

import app.charge.UserDefinedRouteChargeModel
import app.model.ArchiveOptions
import app.model.RouteModel
import app.result.ApiResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the alternatives for the options, charges and transport mode to the collector, always as a
 * success.
 */
private suspend fun ApiRoutePlannerRepository.collectAlternativeRoutes(
    options: ArchiveOptions,
    charges: List<UserDefinedRouteChargeModel>?,
    transportMode: String,
    collector: FlowCollector<List<RouteModel>>,
) {
    // Alternatives are optional: a failed lookup falls back to an empty list
    val result = when (val alternative = getAlternativeRoutes(options, charges, transportMode)) {
        is ApiResult.Failure -> emptyList<RouteModel>().asSuccess()
        is ApiResult.Success -> alternative
    }
    result.emitTo(collector)
}
