/*
 * Builds a route-saving flow that runs SaveRouteSuspendLambda with routeId, speed and each value
 * the store's vehicle stream emits.
 */
package app.usecases

import app.usecases.ChargesLocalStore
import app.remote.TrackService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

class RouteFlowFactory(
        val api: TrackService,
        val scope: ChargesLocalStore
    ) {
        /**
         * flatMapLatest cancels an unfinished save when a new value arrives; upstream errors go to
         * SaveRouteErrorHandler.
         */
        fun routeFlow(
            routeId: String,
            speed: Int?
        ): Flow<Any?> =
            scope.observeVehicles().flatMapLatest { token -> flow(SaveRouteSuspendLambda(this, routeId, speed, token)) }
                .catch(SaveRouteErrorHandler())
    }
