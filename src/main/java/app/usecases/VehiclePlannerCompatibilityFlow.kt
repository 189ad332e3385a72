package app.usecases

import app.model.AuthenticatedTokenModel
import com.google.android.gms.internal.ads.q30_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class VehiclePlannerCompatibilityFlow(
    public val deps: UserCacheDeps,
    public val id: Long,
) {

    suspend operator fun invoke(
        emit: FlowCollector<Any?>,
        it: AuthenticatedTokenModel,
    ) = q30_2.p(flow(VehiclePlannerCompatibilityContinuation(deps, id, it, null)), emit)
}
