package app.usecases

import app.usecases.ChargesLocalStore
import app.remote.TrackService
import com.google.android.gms.internal.ads.q30_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class RouteFlowFactory(
        val api: TrackService,
        val scope: ChargesLocalStore
    ) {
        /**
         * Builds the save flow from the store's context; speed may be null, and upstream failures
         * go to SaveRouteErrorHandler.
         */
        fun routeFlow(
            routeId: String,
            speed: Int?
        ): Flow<SaveRouteUCResponse> =
            q30_2.G(scope.context(), SaveRouteFlatMap(null, this, routeId, speed))
                .catch(SaveRouteErrorHandler())
    }
