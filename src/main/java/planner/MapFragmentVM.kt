/*
 * View model for the planner map. The shared route selection in StateHolder.state feeds four layer
 * flows (points, reduced-speed markers, nearby pools and polylines), each derived in
 * coroutineScope, and layerProvider hands them to the map with a projection from
 * LocationSpecProvider. applyForm and applySavedRoute write newly planned routes back into that
 * shared state, so every layer recomputes from one place. Planning mode, toggled by
 * togglePlanning, gates the nearby pool search in findNearbyPools and switches the control colors.
 * The overrides expose these flows to the screen under MapScreenDependencies names.
 */
package planner

import androidx.compose.runtime.Composable
import app.analytics.events.ChargingPoolsToggleAction
import app.dialogs.DialogComposeView
import app.drawing.combineFourStateFlows
import app.drawing.combineTwoStateFlows
import app.drawing.logThrowable
import app.drawing.mapState
import app.map.RouteMapViewModel
import app.map.icons.SpeedBitmapFactory
import app.map.marker.MovingMarker
import app.map.marker.PolylineItem
import app.map.marker.PolylineStyle
import app.model.ArchiveOptions
import app.model.Chapter
import app.model.FiltersState
import app.model.LocationModel
import app.model.PlannerFiltersModel
import app.model.RouteLocation
import app.model.AuthenticatedTokenModel
import app.usecases.GetPoolsResponse
import app.usecases.poolsForRouteInvoke
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach
import app.model.RouteModel
import app.model.RouteStep
import app.model.SavedRouteModel
import app.model.SearchQuery
import app.model2.MapMode
import app.pool2.GetPoolsForRouteAndCacheIconsUC
import app.pool2.RouteCacheIconsCoroutine
import app.usecases.collectIn
import app.pool2.decodePolyline
import app.result.ImageFormat
import app.route3.ColorsViewModel
import app.route3.RouteSelection
import app.state.StateHolder
import app.usecases.PoolsForRouteErrorHandler
import app.usecases.SupportArticlesHolder
import app.usecases.UserSessionDeps
import map.model.MapLayer
import map.model.MapProjection
import map.model.MapProjectionBounds
import map.model.MapState
import map.model.toLatLng
import androidx.compose.ui.graphics.Color as Color2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import app.charge.RouteType
import app.charge.UserDefinedRouteChargesModel
import app.dialogs.ErrorResult
import app.model.RoutesModel
import app.route3.AlternativeRouteViewModel
import app.route3.MainRouteViewModel
import app.usecases.RecoverRouteFlatMapper
import app.usecases.RecoverRouteUCResponse
import app.util.helpers.postPrefixedEvent
import mapping.ConnectorTypeMapper

class MapFragmentVM(
    private val routeArgs: ArchiveOptions?, var routeRequest: SavedRouteModel?, private val routeMapVM: RouteMapViewModel, private val poolRepository: UserSessionDeps, private val routeRepository: SupportArticlesHolder, private val svgRouteLoader: GetPoolsForRouteAndCacheIconsUC,
) : DialogComposeView(), MapScreenDependencies {

    private var planningState: FiltersState? = null
    /**
     * It is declared without an initializer, so init must assign it before anything reads it;
     * lastBounds reads and writes this same field.
     */
    private var initialBounds: SearchQuery
    override val topBarContent: StateFlow<Pair<@Composable () -> Color2?, @Composable () -> Color2?>>
    /**
     * The screen sees planning mode under this name.
     */
    override val coroutineScope2: StateFlow<Boolean> get() = planningEnabled
    val layerProvider: MapState
    val planningEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val nearbyPools: MutableStateFlow<List<RouteLocation>> = MutableStateFlow(emptyList())

    val pointsLayer: StateFlow<MapLayer>
    val reducedSpeedLayer: StateFlow<MapLayer>
    val nearbyPointsLayer: StateFlow<MapLayer>
    val polylineLayer: StateFlow<MapLayer>
    val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val hasDistance: StateFlow<Boolean>
    val mapTypeConfig: StateFlow<ColorsViewModel>
    override val filtersState: StateFlow<RouteStep?> get() = routeMapVM.selectedModel
    val mapViewModel: RouteMapViewModel get() = routeMapVM
    val pools: MutableStateFlow<List<RouteLocation>> get() = nearbyPools
    /**
     * Delegates to routeRequest, so setting savedRoute also changes the constructor property.
     */
    var savedRoute: SavedRouteModel? by ::routeRequest
    var lastBounds: SearchQuery by ::initialBounds
    /**
     * Behaves the same as findNearbyPools, so it does nothing unless planning is on.
     */
    fun refresh(bounds: SearchQuery, filters: PlannerFiltersModel?) = findNearbyPools(bounds, filters)
    init {
        initialBounds = SearchQuery(
            LocationModel(0.0, 0.0), LocationModel(0.0, 0.0)
        )
        layerProvider = object : MapState {
            private val modeFlow = MutableStateFlow(MapMode.NORMAL)
            // Recomputes the projection whenever the selection or the route overlay changes;
            // LocationSpecProvider keeps a non-null overlay projection and fits the route only
            // when it is null.
            private val layerDataFlow: StateFlow<MapProjection> = combineTwoStateFlows(
                coroutineScope, StateHolder.state, routeMapVM.routeOverlay, LocationSpecProvider
            )
            override val bounds: StateFlow<MapProjectionBounds?> get() = MutableStateFlow(null)
            override val projections: StateFlow<MapProjection> get() = layerDataFlow

            // This is a getter, not a stored list, so it can name the layer flows that init
            // assigns after this object is created.
            override val layers: List<StateFlow<MapLayer>>
                get() = listOf(
                    pointsLayer, nearbyPointsLayer, polylineLayer, reducedSpeedLayer
                )
            override val cameraState: StateFlow<MapMode> get() = modeFlow
        }
        pointsLayer = StateHolder.state.mapState(coroutineScope, PointsLayerBuilder)
        // Builds reduced-speed markers only for routes marked favorite, and a favorite route's
        // itemSource must be non-null or !! throws. Alternatives come first in the list and the
        // main route last.
        reducedSpeedLayer = StateHolder.state.mapState(coroutineScope) { selected ->
            val main = if (selected?.selected?.isFavorite == true) {
                selected.selected.itemSource!!.stops.mapNotNull {
                    buildPointLayer(it, PolylineStyle.MAIN)
                }
            } else emptyList()

            val alternatives = selected?.alternatives?.flatMap { alt ->
                if (alt.isFavorite) {
                    alt.itemSource!!.stops.mapNotNull { buildPointLayer(it, PolylineStyle.ALTERNATIVE) }
                } else emptyList()
            }.orEmpty()

            MapLayer("REDUCED_SPEED", 3, alternatives + main
            )
        }
        // Rebuilt whenever planning mode, the highlighted chapter, the found pools or the
        // selection changes; NearbyPointsLayerBuilder returns it empty while planning is off.
        nearbyPointsLayer = combineFourStateFlows(
            coroutineScope, planningEnabled, routeMapVM.errorState, nearbyPools, StateHolder.state, NearbyPointsLayerBuilder
        )
        // Every alternative gets a polyline, and its itemSource must be non-null. The main route
        // gets one only if it has an itemSource, and it is appended last.
        polylineLayer = StateHolder.state.mapState(coroutineScope) { selected ->
            val mainLayer = selected?.selected?.let { mainSelection ->
                mainSelection.itemSource?.let { route ->
                    buildPolylineLayer(route, mainSelection.isFavorite, mainSelection.isEditable, PolylineStyle.MAIN)
                }
            }
            val alternatives = selected?.alternatives?.map { alt ->
                buildPolylineLayer(alt.itemSource!!, alt.isFavorite, alt.isEditable, PolylineStyle.ALTERNATIVE)
            } ?: emptyList()

            MapLayer("POLYLINE", 0, alternatives + listOfNotNull(mainLayer))
        }

        // The selection drives hasDistance, which picks the top bar colors through MapStyleMapper;
        // planningEnabled separately picks the control colors through MapTypeMapper.
        hasDistance = StateHolder.state.mapState(coroutineScope, HasDistanceChecker)
        topBarContent = hasDistance.mapState(coroutineScope, MapStyleMapper)
        mapTypeConfig = planningEnabled.mapState(coroutineScope, MapTypeMapper)
    }

    fun findNearbyPools(
        bounds: SearchQuery, filters: PlannerFiltersModel?
    ) {
        // Does nothing when planning is off, no route is selected or filters is null.
        if (planningEnabled.value) {
            val state = StateHolder.state.value

            if (state != null && filters != null) {
                val route = state.selected.itemSource
                // transformLatest restarts the pool request each time the vehicle flow emits and
                // cancels any request still running, so the results match the latest vehicle.
                svgRouteLoader.repository.mapper.observeVehicles().transformLatest<AuthenticatedTokenModel, Any?> {
                        poolsForRouteInvoke(svgRouteLoader.repository, it, filters, route, bounds, ImageFormat.SVG)
                }.catch(PoolsForRouteErrorHandler()).filterIsInstance<List<RouteLocation>>().onEach { RouteCacheIconsCoroutine(svgRouteLoader).invoke(GetPoolsResponse(it)) }
                    .catch(PoolsForRouteErrorHandler()).onStart {
                        // Loading turns on when collection starts, and both the error path and the
                        // success path below turn it off.
                        loadingState.value = true
                    }.collectIn(
                        coroutineScope, { error ->
                            loadingState.value = false
                            error.logThrowable()
                        }) { pools ->
                        loadingState.value = false
                        // Replacing the list feeds nearbyPointsLayer through
                        // combineFourStateFlows.
                        nearbyPools.value = pools
                    }
            }
        }
    }



    // Toggle planning and search nearby pools within the current bounds
    fun togglePlanning(enabled: Boolean) {
        val state = StateHolder.state.value

        // The analytics event reports editable as false when nothing is selected.
        ChargingPoolsToggleAction(enabled, state?.selected?.isEditable ?: false).send()
        // Set before the search because findNearbyPools reads planningEnabled.value, so disabling
        // skips the search and the layer builder hides the pools.
        planningEnabled.value = enabled
        // Searches within initialBounds, not the map's latest bounds, and uses the route's current
        // charge labels as filters.
        findNearbyPools(initialBounds, routeMapVM.chargeLabels.value)
    }

    // Create a reduced-speed marker for a step, if it has one
    private fun buildPointLayer(step: RouteStep, style: PolylineStyle): MovingMarker? {
        // Returns null for steps without reducedSpeed, and the mapNotNull callers drop those; the
        // bitmap shows the step's speed.
        return step.reducedSpeed?.let { direction ->
            val bitmap = SpeedBitmapFactory.createSpeedBitmap(direction.speed)
            MovingMarker(
                direction.position, (direction.speed), bitmap, style
            )
        }
    }

    // Create a polyline item for a route
    private fun buildPolylineLayer(
        route: RouteModel, isFavorite: Boolean, isEditable: Boolean, style: PolylineStyle
    ): PolylineItem {
        // Decodes the route's polyline string into points, in order, and converts each one to
        // LatLng.
        val pathPoints = route.polyline.decodePolyline().map { it.toLatLng() }
        return PolylineItem(
            pathPoints, style, isEditable, isFavorite
        )
    }
    /** Plans the routes of [form] and shows them, the main one focused; an error goes to the screen. */
    fun applyForm(form: ArchiveOptions) {
        routeMapVM.currentRequest = form
        // Each emitted result replaces StateHolder.state as a whole, and all four layers derive
        // from it. Errors are posted as an ErrorResult event prefixed with MapFragment.
        routeRepository.api.createFlow(form, UserDefinedRouteChargesModel(RouteType.Main, emptyList()), false)
            .collectIn(coroutineScope, { postPrefixedEvent("MapFragment", ErrorResult(it)) }) { StateHolder.state.value = ConnectorTypeMapper.map(it.content, null) }
    }

    /**
     * Plans a saved route again behind the loading dialog: the recovered routes close the dialog and
     * show (MapSettingsDialogHandler, then MapRefreshAction, which tells the screen when the route
     * changed since it was saved); an error closes it and shows (MapErrorDialogHandler).
     */
    fun applySavedRoute(saved: SavedRouteModel) {
        // Works like applyForm, but the request restarts on each vehicle emission and only
        // RecoverRouteUCResponse values reach the handler.
        routeMapVM.currentRequest = saved.form
        svgRouteLoader.repository.mapper.observeVehicles().transformLatest<AuthenticatedTokenModel, Any?> { RecoverRouteFlatMapper(poolRepository, saved, emptyList(), false)(this, it) }
            .filterIsInstance<RecoverRouteUCResponse>()
            .collectIn(coroutineScope, MapErrorDialogHandler) { MapSettingsDialogHandler(this, saved)(it.content) }
    }

    /** The planner map's view model, as the dialog handlers name it. */
    val routeMapViewModel: RouteMapViewModel get() = routeMapVM

    /**
     * These overrides re-expose internal flows to the screen. nearbyState is
     * routeMapVM.errorState, the same flow NearbyPointsLayerBuilder uses to pick the selected
     * pool, and overflowState is the loading flag.
     */
    override val nearbyState: StateFlow<Chapter?> get() = routeMapVM.errorState
    override val overflowState: StateFlow<Boolean> get() = loadingState
    override val mapEvents: StateFlow<ColorsViewModel> get() = mapTypeConfig
    override val locationSource: MapState get() = layerProvider
}
