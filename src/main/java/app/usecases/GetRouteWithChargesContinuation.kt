package app.usecases

import app.model.ArchiveOptions
import app.model.AuthenticatedTokenModel
import app.model.RoutesModel
import app.charge.UserDefinedRouteChargesModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.mapNotNull
import app.remote.TrackService
import app.result.ApiResult

internal class GetRouteWithChargesContinuation(public val useCase: DispatchedFlowFactory, private val params: ArchiveOptions, private val repository: UserDefinedRouteChargesModel, private val needsElevation: Boolean, private val session: AuthenticatedTokenModel) {
   public suspend operator fun invoke(collector: FlowCollector<GetRouteResponse>) {
      val cachedResult: RoutesModel? = this.useCase._cachedResult
      // Reuse the cached route while the requested parameters are unchanged
      if (this.useCase._cachedParams == this.params && cachedResult != null) {
         collector.emit(GetRouteResponse(cachedResult))
      } else {
         val service: TrackService = this.useCase.service
         val routeParams: ArchiveOptions = this.params
         val routeRepository: UserDefinedRouteChargesModel = this.repository
         val elevation: Boolean = this.needsElevation
         // Only the inner token string is sent to the service, not the whole session.
         val token: String = this.session.token.value
         val routesFlow = service.observeTrack(routeParams, routeRepository, elevation, token).mapNotNull { (main, alternatives) ->
            main?.let { RoutesModel(when (it) { is ApiResult.Success -> it.value; is ApiResult.Failure -> throw it.error }, (alternatives as? ApiResult.Success)?.value.orEmpty()) }
         }
         routesFlow.collect(Companion.RouteCollector(this.useCase, this.params, collector))
      }
   }

   public companion object {
      /**
       * The cache is written before each downstream emit, so a later call with equal params reuses
       * the latest route.
       */
      public class RouteCollector(public val useCase: DispatchedFlowFactory, private val params: ArchiveOptions, private val collector: FlowCollector<GetRouteResponse>) : FlowCollector<RoutesModel> {
         public override suspend fun emit(value: RoutesModel) {
            // Params and result are stored together, so the cache never pairs a route with other
            // params.
            useCase._cachedParams = params
            useCase._cachedResult = value
            collector.emit(GetRouteResponse(value))
         }
      }
   }
}
