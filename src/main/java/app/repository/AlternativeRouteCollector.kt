/*
 * Fetches alternative routes for the given archive options, charges and transport mode, turns a
 * failed lookup into an empty success, and passes the result to emitToFlow with the supplied
 * collector.
 */
package app.repository

import app.charge.UserDefinedRouteChargeModel
import app.model.ArchiveOptions
import app.model.RouteModel
import app.result.ApiResult
import app.result.emitToFlow
import repository.APIRoutePlannerRepository
import kotlinx.coroutines.flow.FlowCollector

/**
 * A null charge list is sent to the lookup as an empty list.
 */
private suspend fun APIRoutePlannerRepository.collectAlternativeRoutes(
    options: ArchiveOptions,
    charges: List<UserDefinedRouteChargeModel>?,
    transportMode: String,
    collector: FlowCollector<List<RouteModel>>,
) {
    // Alternatives are optional: a failed lookup falls back to an empty list
    val result = when (val alternative = getAlternativeRoutes(options, charges.orEmpty(), transportMode)) {
        is ApiResult.Failure -> ApiResult.Success(emptyList<RouteModel>())
        is ApiResult.Success -> alternative
    }
    emitToFlow(result, collector)
}
