package routelist.ui

import app.dialogs.DialogComposeView
import app.route3.RouteItemUi
import app.ui.ComposeStatusSuccess
import app.ui.ComposeStatusViewLoading
import app.ui.ListEntry
import app.usecases.GetRoutesFlatMapCoroutine
import app.usecases.VehicleServiceHolder
import app.usecases.collectIn
import com.lorravo.feature.route.planner.domain.jobs.DeleteRouteJob
import com.lorravo.feature.route.planner.domain.jobs.start
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Saved-routes list screen state: the signed-in user's saved trips, read through the track history
 * (the same use case as the car's saved trips); the status starts as loading.
 */
class RoutesViewModel(private val holder: VehicleServiceHolder) : DialogComposeView(), RouteListSource {
    val uiState = MutableStateFlow<ListEntry>(ComposeStatusViewLoading)
    private val routes = MutableStateFlow<List<RouteItemUi>>(emptyList())

    override fun routesFlow(): StateFlow<List<RouteItemUi>> = routes
    override fun statusFlow(): StateFlow<ListEntry> = uiState

    override fun onViewReady() = loadRoutes()

    fun loadRoutes() {
        LoadRoutesCoroutine(this)()
        GetRoutesFlatMapCoroutine(holder).invoke(holder.config.observeStatus())
            .collectIn(coroutineScope, { uiState.value = ComposeStatusSuccess }) {
                routes.value = it?.content.orEmpty().map(::RouteItemUi)
                uiState.value = ComposeStatusSuccess
            }
    }

    /** Removes the trip at [position] from the list and enqueues its deletion on the server. */
    fun deleteRoute(position: Int) {
        val item = routes.value.getOrNull(position) ?: return
        routes.value = routes.value - item
        DeleteRouteJob.start(item.route.route.id)
    }
}
