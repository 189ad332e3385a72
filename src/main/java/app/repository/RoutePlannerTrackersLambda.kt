/*
 * Reports the route-planner options to analytics from a two-argument suspend lambda, only when a
 * tracker is registered. Origin and destination are flattened into titles and "lat;lon" strings.
 * The start, end and target levels become whole percentages, truncated by toInt, so 0.555 gives
 * 55. Stops are counted, charge-model ids are collected, and the names of included and excluded
 * networks are listed.
 */
package app.repository

import app.charge.UserDefinedRouteChargeModel
import app.model.ArchiveOptions
import app.tracking.AnalyticsHolder
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector

internal class RoutePlannerTrackersLambda(val trackerInput: ArchiveOptions, val locationIds: List<UserDefinedRouteChargeModel>, val forceRefresh: Boolean, completion: Continuation<RoutePlannerTrackersLambda>?): SuspendLambda(2, completion as Continuation<Any?>?), Function2<FlowCollector<*>, Continuation<Unit>, Any?> {

    /**
     * Returns a new instance bound to the given completion, so each invocation runs with its own
     * state. The collector passed as value is not used.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return RoutePlannerTrackersLambda(trackerInput, locationIds, forceRefresh, completion as Continuation<RoutePlannerTrackersLambda>)
    }

    override fun invoke(collector: FlowCollector<*>, completion: Continuation<Unit>): Any? {
        return (create(collector, completion) as RoutePlannerTrackersLambda).invokeSuspend(Result.success(Unit))
    }

	override fun invokeSuspend(value: Result<Any?>): Any? {
		val analytics = AnalyticsHolder.Analytics
        if (analytics != null) {
            val input = trackerInput
            val title = input.origin.title
            // For example, latitude 48.85 and longitude 2.35 give "48.85;2.35".
            val originCoordinates = "${input.origin.location.latitude};${input.origin.location.longitude}"
            val title2 = input.destination.title
            val destinationCoordinates = "${input.destination.location.latitude};${input.destination.location.longitude}"
            // A null stops list counts as zero stops.
            val stopsCount = if (input.stops != null) input.stops.size else 0
            val ids = locationIds.map { it.id }
            // Networks with a null name are dropped, so these lists can be shorter than the source
            // lists.
            val includedNetworks = input.networks.included.mapNotNull { it.name }
            val excludedNetworks = input.networks.excluded.mapNotNull { it.name }
            // Levels are fractions; analytics expects percentages
            analytics.reportTrackers(title, originCoordinates, title2, destinationCoordinates, (input.startLevel * 100f).toInt(), (input.endLevel * 100f).toInt(), input.hasTolls, input.reducedSpeed, (input.targetLevel * 100f).toInt(), input.avoidHighways, input.avoidFerries, input.avoidTunnels, stopsCount, ids, locationIds.size, includedNetworks, excludedNetworks, forceRefresh)
        }
        // Returns Unit directly, so this lambda completes without suspending.
        return Unit
    }

}
