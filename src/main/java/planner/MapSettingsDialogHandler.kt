/*
 * Callback run with a recovered route; it primes the route map view model and asks InfoDialog to
 * offer a refresh for that route.
 */
package planner

import app.dialogs.ActivityAction
import app.model.RecoveredRouteModel
import app.model.SavedRouteModel
import app.model.Vehicle
import app.util.helpers.postTypedEvent
import com.lorravo.core.presentation.dialogs.info.InfoDialog

internal class MapSettingsDialogHandler(private val viewModel: MapFragmentVM, private val savedRoute: SavedRouteModel) : Function1<RecoveredRouteModel, Unit> {
    override fun invoke(value: RecoveredRouteModel) = Unit.also {
        viewModel.routeMapViewModel.routeArgs = savedRoute.form
        val engineType = savedRoute.form.vehicle.model.engine

        // Only the Hybrid engine type switches planning on; other engines leave planning
        // unchanged.
        if (engineType == Vehicle.EngineType.Hybrid) {
            viewModel.togglePlanning(true)
        }

        postTypedEvent(InfoDialog::class, ActivityAction(ShowMapRefreshDialog(value)))
    }
}
