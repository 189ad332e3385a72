/*
 * Holds the route map's selection and camera overlay as state flows, reading route data from the
 * shared StateHolder.state. Selecting a step sends a SelectionEvent, stores the step in
 * selectedModel and moves routeOverlay to the given bounds or to an area decoded from the step's
 * location. showOverview instead clears the selection and frames the bounds of the whole route.
 * showPreviousStep and showNextStep walk the selected route's steps through the same selectModel
 * path. clearCurrent resets the shared state and the stored request.
 */
package app.map

import app.result.Distance3
import app.analytics.events.OverviewEvent
import app.analytics.events.SelectionEvent
import app.dialogs.BaseComposeView
import app.drawing.mapState
import app.model.ArchiveOptions
import app.model.ArrivalStepModel
import app.model.ChargingSettings
import app.model.DepartureStepModel
import app.model.RouteStep
import app.model.SearchQuery
import app.model.WaypointStepModel
import app.state.StateHolder
import app.usecases.KeyCodeDecoder
import kotlinx.coroutines.flow.MutableStateFlow
import map.model.MapProjectionBounds
import map.model.MapProjection
import kotlin.time.Duration.Companion.milliseconds

/**
 * Selection and overlay state of the route map view.
 */
class RouteMapViewModel: BaseComposeView()
{
    /**
     * Backing value for routeArgs; both names read and write this one field.
     */
    var currentRequest : ArchiveOptions? = null
    /** The form the shown routes were planned from, as the planner map's dialog handlers name it. */
    var routeArgs: ArchiveOptions? by ::currentRequest

    val errorState : MutableStateFlow<app.model.Chapter?> = MutableStateFlow(null)
    val selectedModel : MutableStateFlow<RouteStep?> = MutableStateFlow(null)
    val routeOverlay = MutableStateFlow<MapProjection?>(null)

    /**
     * Clears only the error and overview text; selectedModel and routeOverlay keep their values.
     */
    fun clearSelection()
    {
        errorState.value= null
        overviewState.value = null

    }
    val overviewState = MutableStateFlow<String?>(null)

    /**
     * special case to show overview of the whole bounds
     */
    fun showOverview()
    {
        // The overview event is sent only while a route state exists, because it needs that
        // state's routeId.
        StateHolder.state.value?.let {
            OverviewEvent(OverviewEvent.Kind.Overview, it.routeId).send()
        }
        clearSelection()
        selectedModel.value = null
        // With no state or no bounds, routeOverlay keeps its previous projection.
        StateHolder.state.value?.stations?.itemSource?.bounds?.let {
            routeOverlay.value = MapProjectionBounds(it, 128)
        }
    }
    fun clearCurrent()
    {
        // This is process-wide state, so every collector of it, chargeLabels included, then sees
        // null.
        StateHolder.state.value = null
        currentRequest = null
    }
    fun selectModel(model : RouteStep,
                    source: SelectionEvent.Source,
                    index : Int,
                    bounds : SearchQuery?,
                    isEditMode : Boolean,
    ) {

        // Only charging stops carry a station id; every other step sends null.
        val stationId = (model as? ChargingSettings)?.physicalId
        // The when has no else branch, so a new RouteStep subtype needs a branch here. A charging
        // stop reports its list position, so index 2 gives "2".
        val type = when(model)
        {
            is DepartureStepModel->"Departure"
            is ArrivalStepModel->"Arrival"
            is WaypointStepModel-> "Waypoint"
            is ChargingSettings-> index.toString()
        }
        SelectionEvent(source = source, telreFenId = stationId, pointType = type, isEditExit = isEditMode).send()

        /// extract location if needed
        errorState.value= null
        selectedModel.value = model
        // Bounds passed by the caller win; otherwise the location is decoded with
        // Distance3(10_000.0). Waypoints fall to else, so selecting one leaves routeOverlay
        // unchanged.
        val decode = when(model)
        {
            is DepartureStepModel-> bounds ?: KeyCodeDecoder.decode(model.location, Distance3(10_000.0))
            is ArrivalStepModel-> bounds ?: KeyCodeDecoder.decode(model.location, Distance3(10_000.0))
            is ChargingSettings-> bounds ?: KeyCodeDecoder.decode(model.location, Distance3(10_000.0))
            else-> null
        }
        decode?.run {
            routeOverlay.value = MapProjectionBounds(this, animationDuration = 200.milliseconds)
        }
    }
    /** Selects the step before or after the selected one on the selected route. */
    fun showPreviousStep() = showStep(-1)

    fun showNextStep() = showStep(1)

    private fun showStep(offset: Int) {
        val steps = StateHolder.state.value?.selected?.itemSource?.steps ?: return
        // indexOf gives -1 when nothing is selected or the selection is not in this list, so next
        // yields index 0 (the first step) and previous yields -2.
        val index = steps.indexOf(selectedModel.value) + offset
        // getOrNull turns an index past either end into no action; a stepped-to step is reported
        // as a map-marker selection with no bounds and edit mode off.
        steps.getOrNull(index)?.let { selectModel(it, SelectionEvent.Source.Map_Marker, index, null, false) }
    }
    /**
     * filters of the current route, null while no route state is set
     */
    val chargeLabels = StateHolder.state.mapState(this.coroutineScope) { state->
        state?.stations?.itemSource?.filters
    }

}
