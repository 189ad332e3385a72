/*
 * Produces route responses for the given options, either from the RoutesModel cached on the shared
 * DispatchedFlowFactory or by observing the track service. When the service is used, each route
 * goes through RouteCollector, which stores the options and the result before passing them on, so
 * a later call with equal options hits the cache. valueOrThrow unwraps each ApiResult, so any
 * failure ends the flow with that failure's error.
 */
package app.usecases

import app.model.ArchiveOptions
import app.model.AuthenticatedTokenModel
import app.model.RoutesModel
import app.charge.UserDefinedRouteChargesModel
import app.remote.TrackService
import app.result.ApiResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.mapNotNull

internal class GetRouteWithChargesContinuation(public val useCase: DispatchedFlowFactory, private val params: ArchiveOptions, private val repository: UserDefinedRouteChargesModel, private val needsElevation: Boolean, private val session: AuthenticatedTokenModel) : suspend (FlowCollector<GetRouteResponse>) -> Unit {
   override suspend fun invoke(collector: FlowCollector<GetRouteResponse>) {
      val cachedResult: RoutesModel? = this.useCase.cachedResult
      // Reuse the cached route while the requested parameters are unchanged
      if (this.useCase.cachedParams == this.params && cachedResult != null) {
         // On a cache hit, exactly one response is emitted and the service is not called.
         collector.emit(GetRouteResponse(cachedResult))
      } else {
         val service: TrackService = this.useCase.service
         val routeParams: ArchiveOptions = this.params
         val routeRepository: UserDefinedRouteChargesModel = this.repository
         val elevation: Boolean = this.needsElevation
         val token: String = this.session.token.value
         // The main route is emitted once it arrives, then again with the alternatives.
         val routesFlow = service.observeTrack(routeParams, routeRepository, elevation, token).mapNotNull { (route, alternatives) ->
            route?.let { RoutesModel(it.valueOrThrow(), alternatives?.valueOrThrow().orEmpty()) }
         }
         routesFlow.collect(Companion.RouteCollector(this.useCase, this.params, collector))
      }
   }

   public companion object {
      public class RouteCollector(public val useCase: DispatchedFlowFactory, private val params: ArchiveOptions, private val collector: FlowCollector<GetRouteResponse>) : FlowCollector<RoutesModel> {
         public override suspend fun emit(value: RoutesModel) {
            // The options and the result are written together before emitting, so the cache
            // already holds the latest route even if the downstream collector throws.
            useCase.cachedParams = params
            useCase.cachedResult = value
            collector.emit(GetRouteResponse(value))
         }
      }
   }
}

/**
 * For example, Success(r) yields r and Failure(e) throws e. In the mapping above, a null route
 * drops that element and null alternatives become an empty list.
 */
internal fun <T> ApiResult<Throwable, T>.valueOrThrow(): T = when (this) {
   is ApiResult.Success -> value
   is ApiResult.Failure -> throw error
}
