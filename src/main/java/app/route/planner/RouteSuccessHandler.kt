/*
 * Stores newly planned routes in the shared state, keeping the shown route's type, then clears the
 * map error and calls onDone.
 */
package app.route.planner

import app.connector.ConnectorTypeMapper
import app.model.RoutesModel
import app.state.StateHolder

internal class RouteSuccessHandler(
    private val viewModel: RouteMapContainerViewModel,
    private val onDone: Function0<Unit>,
) : Function1<RoutesModel, Unit> {
    override operator fun invoke(routes: RoutesModel) {
        val state = StateHolder.state
        // Read before the state is replaced, so the previous route's type carries over.
        val routeModel = state.value?.selected?.itemSource
        val labels = this.viewModel.routeMapVM.chargeLabels.value
        // Uses the map's charge labels when there are any; otherwise it falls back to mode 2.
        if (labels != null) ConnectorTypeMapper.routeOf(routes, routeModel?.type, labels).also { state.value = it }
        else ConnectorTypeMapper.routeOfMode(routes, routeModel?.type, 2).also { state.value = it }
        this.viewModel.routeMapVM.errorState.value = null
        this.onDone.invoke()
    }
}
