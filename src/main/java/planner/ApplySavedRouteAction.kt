package planner

import app.model.SavedRouteModel

/** Plans a saved route again on the map screen. */
internal class ApplySavedRouteAction(private val fragment: MapFragment, private val savedRoute: SavedRouteModel) : () -> Unit {
    override fun invoke() = fragment.getPresenter().applySavedRoute(savedRoute)
}
