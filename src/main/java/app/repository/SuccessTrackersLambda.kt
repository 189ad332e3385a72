package app.repository

import app.model.RouteModel

/**
 * Reports the outcome of a single route as a suspending callback over the tracked list.
 */
internal class SuccessTrackersLambda(private val success: Boolean) : suspend (List<RouteModel>) -> Unit {
    override suspend fun invoke(trackers: List<RouteModel>) {
        // Only the first route is reported; an empty list reports nothing.
        trackers.firstOrNull()?.also { it.reportRouteAnalytics(success) }
    }
}
