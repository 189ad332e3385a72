/*
 * Stores new routes in the shared state as mode 3 with no route type, clears the map's error and
 * selected stop, then calls onDone.
 */
package app.route.planner

import app.connector.ConnectorTypeMapper
import app.model.RoutesModel
import app.state.StateHolder

internal class RouteResetHandler(
    private val viewModel: RouteMapContainerViewModel,
    private val onDone: ReestablishConnection,
) : Function1<RoutesModel, Unit> {
    override operator fun invoke(routes: RoutesModel) {
        val state = StateHolder.state
        val route = ConnectorTypeMapper.routeOfMode(routes, null, 3)
        state.value = route
        this.viewModel.routeMapVM.errorState.value = null
        this.viewModel.routeMapVM.selectedModel.value = null
        // Runs last, so the callback sees the reset state.
        this.onDone.invoke()
    }
}
