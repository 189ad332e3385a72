package app.repository

import app.model.RouteModel

private fun successTracker(
    value: RouteModel,
    success: Boolean
) {
    // Reports whether the route request succeeded, alongside the route it concerns.
    value.reportRouteAnalytics(success)
}
