/*
 * Runs the route planner's map screen as a bottom sheet. It shows a Compose content lambda and
 * turns map, dialog and result events into changes on the route list in StateHolder.state and on
 * MapFragmentVM and its RouteMapViewModel. Camera bounds are saved in lastBounds when the camera
 * goes idle, and every refresh reuses them together with the filters held in chargeLabels. On view
 * creation a route form or a saved route is applied only when nothing is planned yet. onBack,
 * onSubmitted, ExitPlannerResult and ResultFinishAction all end in closeScreen, which clears the
 * current map route before the screen goes.
 */
package planner

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import app.analytics.events.SelectionEvent
import app.dialogs.BaseBottomSheetFragment
import app.dialogs.BaseComposeDialog
import app.dialogs.ErrorResult
import app.usecases.KeyCodeDecoder
import com.norvirio.android.R
import app.result.unitLabel
import app.result.Distance3
import app.route.navigation.MapContainerDestination
import app.route.navigation.RouteActionsDestination
import utils.ScreenUtils
import app.di5.ModuleLoader
import app.dialogs2.InfoRoute
import app.dialog2.DialogStates
import app.dialog2.ErrorDialogStates
import app.compose.image.SerializableBitmapIllustration
import app.route.FiltersRoute
import app.drawing.bindWith
import navigation.routeArgs
import app.compose.image.SerializableBitmap
import app.drawing.IntentHelpers
import timing.runDelayed
import app.compose.image.ComposeImageAnimatedJsonResource
import app.compose.image.ResourceIllustration as ComposeImageDrawableResource
import app.model.RouteStep
import androidx.compose.ui.Modifier
import map.model.MapCamera
import map.model.MapProjectionBounds
import map.model.MapProjectionPosition
import app.map.marker.MapMarker
import app.map.marker.MovingMarker
import app.map.marker.PolylineStyle
import app.model.FiltersState
import app.model.LocationModel
import app.model.Chapter
import app.model.PlannerFiltersModel
import app.model.RouteModel
import app.model.SearchQuery
import navigation.Navigation
import app.layout.SnackbarMessage
import org.koin.androidx.viewmodel.ext.android.sharedStateViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.model2.FilterType
import app.route.planner2.selectRouteFromItem as selectRoute
import app.route.planner2.selectRouteType
import plannerresults.ExitPlannerResult
import events.CloseChildEvent
import plannerresults.PlannerModifiedResult
import plannerresults.RouteSavedResult
import plus.fragment.PlusFragment
import app.insets.statusBarInsets
import app.extensions.stringOf
import app.util.helpers.collectForViewModelWithPrefix
import app.util.helpers.postTypedEvent
import routelist.collapseRoutes
import app.map.RouteMapViewModel
import app.state.StateHolder
import app.tasks.createLightPalette
import androidx.core.content.ContextCompat
import kotlin.time.Duration.Companion.milliseconds
import app.session.ConfigHolder
import app.route3.AlternativeRouteViewModel
import app.route3.MainRouteViewModel
import app.route3.RouteListState
import app.route3.StationListSource
import app.planner.DefaultDialogListener as DismissDialogListener

class MapFragment : BaseBottomSheetFragment(), MapViewActions {

    /**
     * Destination arguments supply the initial route form and saved route that the view model and
     * onViewCreated read.
     */
    private val args: MapContainerDestination.MapContainerArgs by routeArgs(this, MapContainerDestination.DESTINATION)
    /**
     * Koin's sharedStateViewModel scopes this to the host activity, so other screens of that
     * activity see the same map state.
     */
    private val mapViewModel: RouteMapViewModel by sharedStateViewModel()
    /**
     * The form, saved route and shared map view model are passed as constructor parameters, so
     * mapViewModel must be resolvable before this is first read.
     */
    private val plannerViewModel: MapFragmentVM by viewModel {
        parametersOf(args.form, args.savedRoute, mapViewModel)
    }

    // content
    private val content: @Composable () -> Unit by lazyOf<@Composable () -> Unit>({
        // lazyOf wraps a value that already exists, so composeContent hands out this same lambda
        // on every call and never builds a new one.
        MapScreenLambda(Modifier, getPresenter(), this)()
    })

    override fun composeContent(): @Composable () -> Unit = content

    override fun onBindData() {
        // Runs on each change of the shared route list. It drops the nearby pools and refreshes
        // with the last saved bounds and the current filters, so the map follows the new routes.
        StateHolder.state.bindWith(this) {
            getPresenter().pools.value = emptyList()
            getPresenter().refresh(getPresenter().lastBounds, getPresenter().mapViewModel.chargeLabels.value)
        }
    }

    override fun onBindListeners() {
        // Each collector matches results by type under the "MapFragment" prefix, so results meant
        // for other screens are not picked up here.
        collectForViewModelWithPrefix(ErrorResult::class, "MapFragment") {
            Navigation.of(this).navigate(InfoRoute, ErrorDialogStates.from(it.get), DismissDialogListener(), false)
        }
        collectForViewModelWithPrefix(RouteSavedResult::class, "MapFragment") {
            // Clears the current route before storing the saved one, so handlePendingSelection
            // compares the saved form against a cleared request.
            getPresenter().mapViewModel.clearCurrent()
            getPresenter().savedRoute = it.savedRoute
            handlePendingSelection()
        }
        collectForViewModelWithPrefix(ExitPlannerResult::class, "MapFragment") {
            getPresenter().mapViewModel.clearCurrent()
            // closeScreen clears the current route again, so the two calls overlap. Removing
            // either one keeps the behaviour the same.
            closeScreen()
        }
        collectForViewModelWithPrefix(PlannerModifiedResult::class, "MapFragment") {
            // Only informs the user. The dismiss listener closes the dialog and nothing in the
            // planner state changes.
            Navigation.of(this).navigate(
                InfoRoute,
                DialogStates.illustrated(
                    title = ctx.stringOf(R.string.planner_modified),
                    animated = true,
                    assetRes = ComposeImageDrawableResource(R.drawable.design_illustration_planner_loading),
                    description = ctx.stringOf(R.string.planner_modified_content),
                    primaryAction = ctx.stringOf(R.string.generic_actions_ok),
                ),
                DismissDialogListener(),
                false
            )
        }
    }

    override fun onInitViews() {
        // Module loading happens here, before any view work that may need the loaded modules.
        ModuleLoader.initialize()
    }

    override fun onSubmitted() {
        closeScreen()
    }

    override fun onFiltersClicked() {
        Navigation.of(this).navigate(
            FiltersRoute.ROUTE,
            FiltersRoute.Args(
                FilterType.Car,
                StateHolder.state.value?.mainRoute?.itemSource?.filters,
                getPresenter().mapViewModel.chargeLabels.value,
                StateHolder.state.value?.mainRoute?.itemSource?.vehicle
            ),
            object : FiltersRoute.FiltersListener {
                override fun onFilterChanged(filters: FiltersState) {
                    // Filter results that are not PlannerFiltersModel are ignored completely, with
                    // no snackbar and no refresh.
                    val plannerFilters = filters as? PlannerFiltersModel
                    if (plannerFilters != null) {
                        // notify the user when the filters differ from the main route ones
                        if (StateHolder.state.value?.mainRoute?.itemSource?.filters != filters) {
                            // The snackbar is shown at the top with status bar insets as margins,
                            // so it is not hidden under the status bar.
                            val style = createLightPalette()
                            val message = ctx.stringOf(R.string.generic_filters_updated)
                            val icon = ContextCompat.getDrawable(ctx, R.drawable.design_ic_check_circle)!!
                            val tint = ctx.getColor(R.color.dsLightBlue400)
                            val insets = ctx.statusBarInsets()
                            SnackbarMessage(0, message, icon to tint, style = style, gravity = 48, margins = insets)
                                .show(activity)
                        }

                        // The routes are only rebuilt when filter labels are already loaded.
                        // Otherwise the new filters are shown in the snackbar but never applied.
                        if (getPresenter().mapViewModel.chargeLabels.value != null) {
                            val updatedFilters = plannerFilters

                            // apply the new filters to every route
                            StateHolder.state.value = StateHolder.state.value?.let { state ->
                                val mainRoute = state.mainRoute
                                // Each route keeps its favourite flag but gets its source rebuilt
                                // by RouteModel.withFilters, and the second constructor argument
                                // is forced to true for the main route and every alternative.
                                val mainSource = RouteModel.withFilters(mainRoute.itemSource, updatedFilters)
                                RouteListState(
                                    MainRouteViewModel(mainRoute.isFavorite, true, mainSource),
                                    state.alternatives.mapIndexed { index, alternative ->
                                        val alternativeSource =
                                            RouteModel.withFilters(alternative.itemSource, updatedFilters)
                                        AlternativeRouteViewModel(
                                            state.alternatives[index].isFavorite,
                                            true,
                                            alternativeSource
                                        )
                                    }
                                )
                            }
                            // Refresh gets the new filters directly, not chargeLabels, which still
                            // holds the old value at this point.
                            getPresenter().refresh(getPresenter().lastBounds, updatedFilters)
                        }
                    }
                }
            },
            false
        )
    }

    override fun onOverflow() {
        Navigation.of(this).navigate(RouteActionsDestination.DESTINATION)
    }

    fun closeScreen() {
        // The current map route is cleared before either way of closing, so a later screen does
        // not inherit it.
        getPresenter().mapViewModel.clearCurrent()
        // On a large screen, or when the activity holds the map itself (RouteMapActivity), the hosting
        // activity is closed; otherwise PlusFragment receives CloseChildEvent and handles the close.
        when (ScreenUtils.isTablet() || parentFragment !is PlusFragment) {
            // activity may already be null when the fragment is detached, and then nothing is
            // finished.
            true -> activity?.finish()
            false -> postTypedEvent(PlusFragment::class, CloseChildEvent())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragmentVM = getPresenter()
        val applyForm = ApplyRouteFormAction(this)

        // load the given route form when nothing is planned yet
        if (StateHolder.state.value == null) {
            val form = args.form
            // A form equal to the map's current request is not applied again, which avoids
            // re-planning the same route.
            if (fragmentVM.mapViewModel.currentRequest != form && form != null) {
                applyForm.invoke(form)
            }
        }
        // Runs even when a form was just applied. It does nothing whenever a route list is
        // present.
        handlePendingSelection()
    }

    // events listener
    override fun onMapLongClick(location: LocationModel) {}

    override fun onCameraMoveStarted(camera: MapCamera) {}

    override fun onCameraIdle(camera: MapCamera) {
        // save latest camera bounds
        getPresenter().lastBounds = camera.bounds

        // Refreshes with the new bounds and the current filters each time the camera stops, so
        // moving the map reloads what is visible.
        getPresenter().refresh(camera.bounds, getPresenter().mapViewModel.chargeLabels.value)
    }

    override fun onNearbyPoolsToggle() {
        val fragmentVM = getPresenter()
        val showPools = fragmentVM.planningEnabled
        // planningEnabled is read again after togglePlanning, so the check below sees the value at
        // that moment, not the one captured before the toggle.
        fragmentVM.togglePlanning(!showPools.value)

        // delete selected nearby pool when switch is off
        if (!showPools.value) {
            // Dropping the pools and clearing errorState, which holds the selected nearby Chapter,
            // leaves no pool selected on the map.
            fragmentVM.pools.value = emptyList()
            fragmentVM.mapViewModel.errorState.value = null
        }
    }

    override fun onInfoWindowClick(type: PolylineStyle) {
        // Tapping an info window selects the route drawn with that polyline style.
        selectRouteType(type)
    }

    override fun onShowPreviousStep() {
        // Routes are collapsed before stepping, and this only happens when a route list exists.
        // The step change on the map view model runs either way.
        StateHolder.state.value?.let { collapseRoutes(it) }
        getPresenter().mapViewModel.showPreviousStep()
    }

    override fun onShowNextStep() {
        StateHolder.state.value?.let { collapseRoutes(it) }
        // Same order as onShowPreviousStep: collapse the list first, then move to the next step.
        getPresenter().mapViewModel.showNextStep()
    }

    override fun onElementSelected(viewModel: MovingMarker) {
        val speedUnit = ConfigHolder.getProfile().speedUnit.unitLabel()
        // The speed is cut to a whole number, not rounded. For example, 42.7 with unit label
        // "km/h" becomes "42 km/h".
        val speedText = "${viewModel.speed.value.toInt()} $speedUnit"
        val params = DialogStates.withIcon(
            title = ctx.stringOf(R.string.title_reduce_speed),
            icon = SerializableBitmapIllustration(SerializableBitmap(viewModel.icon)),
            description = getFormattedString(R.string.content_reduce_speed, speedText),
            primaryAction = ctx.stringOf(R.string.generic_settings),
            tertiaryAction = ctx.stringOf(R.string.generic_actions_ok),
        )

        // display dialog and handle result
        Navigation.of(this).navigate(
            InfoRoute, params,
            object : InfoRoute.InfoListener {
                // The primary action carries the settings label, but here it only closes the
                // dialog.
                override fun onPrimaryClick(dialog: BaseComposeDialog) {
                    // hide dialog
                    dialog.finish()
                }

                override fun onTertiaryClick(dialog: BaseComposeDialog) {
                    // hide dialog
                    dialog.finish()

                    // The finish action runs after the runDelayed delay of 300 rather than at
                    // once, once the dialog has been told to finish.
                    runDelayed(300, ResultFinishAction(this@MapFragment))
                }
            },
            false
        )
    }

    override suspend fun onElementClick(camera: MapCamera, marker: MapMarker) {
        val id = marker.id
        val location = marker.location

        // Step marker ids look like "main-step-3" or "alternative-1-step-4". Any id containing
        // "step-" is treated as a step, whatever else it holds.
        if (id.contains("step-")) {
            if (id.startsWith("main-")) {
                // get main route
                val mainRoute = StateHolder.state.value?.mainRoute

                // A step tap on a non-favourite main route selects the whole route instead of a
                // step.
                if (mainRoute?.isFavorite == true) {
                    // get selected step
                    val index = id.removePrefix("main-step-").toIntOrNull() ?: return
                    StateHolder.state.value?.mainRoute?.let {
                        updateRouteSelection(it, index, KeyCodeDecoder.decode(location, Distance3(10_000.0)))
                    }
                } else StateHolder.state.value?.mainRoute?.let { selectRoute(it) }
            } else if (id.startsWith("alternative-")) {
                // alternative-<alternative index>-step-<step index>
                val markers = id.split("-")
                // For "alternative-1-step-4" the split gives ["alternative", "1", "step", "4"], so
                // this is alternative 1 and step 4.
                val alternativeIndex = markers.getOrNull(1)?.toInt()
                val stepIndex = markers.getOrNull(3)?.toInt()

                if (alternativeIndex == null || stepIndex == null) return
                // The alternative index from the id is used directly as a list position in the
                // current alternatives.
                val alternative = StateHolder.state.value?.alternatives?.get(alternativeIndex)

                // check if route is favorite
                if (alternative?.isFavorite == true) {
                    // Favourite alternatives select the tapped step. Others fall through to
                    // selecting the whole alternative route.
                    updateRouteSelection(alternative, stepIndex, KeyCodeDecoder.decode(location, Distance3(10_000.0)))
                } else StateHolder.state.value?.alternatives?.get(alternativeIndex)
                    ?.let { selectRoute(it) }
            }
        } else if (id.startsWith("nearby-")) {
            // select the matching pool
            val query = getPresenter().pools.value.filterIsInstance<Chapter>()
                .firstOrNull { "nearby-${it.id}" == id }
            if (query != null) {
                val routeMapViewModel = getPresenter().mapViewModel
                // The matched Chapter goes into errorState and the selected model is cleared, so
                // only one of the two is selected at a time.
                routeMapViewModel.errorState.value = query
                routeMapViewModel.selectedModel.value = null
            }

            // center map to the point
            getPresenter().mapViewModel.routeOverlay.value =
                MapProjectionBounds(KeyCodeDecoder.decode(location, Distance3(10_000.0)), animationDuration = 500.milliseconds)
        } else if (id.startsWith("cluster-")) {
            // Zooms into the cluster two levels past the current zoom. For example, zoom 12 moves
            // to 14 at the cluster's location.
            getPresenter().mapViewModel.routeOverlay.value = MapProjectionPosition(location, camera.zoom + 2, null)
        }
    }

    override fun onMapLoaded() {
    }

    /**
     * Back behaves exactly like every other exit and goes through closeScreen.
     */
    override fun onBack() = closeScreen()

    /**
     * The empty state is shown as the map view model's overview.
     */
    override fun showEmptyState() = getPresenter().mapViewModel.showOverview()

    /**
     * errorState holds the selected nearby Chapter, so clearing it removes that selection.
     */
    override fun showErrorState() { getPresenter().mapViewModel.errorState.value = null }

    /**
     * Expands or collapses the routes around the one that was selected, then selects its step on
     * the map. A null route does nothing.
     */
    fun updateRouteSelection(routeViewModel: StationListSource?, stepIndex: Int, bounds: SearchQuery) {
        // ignore null route view model
        if (routeViewModel == null) return

        StateHolder.state.value?.let { state ->
            val listState = when (routeViewModel) {
                is MainRouteViewModel -> {
                    // Selecting a main-route step collapses the main route and expands all
                    // alternatives, cast as AlternativeRouteViewModel.
                    val mainRoute = routeViewModel.copy(isCollapsed = true)
                    val alternatives = state.alternatives.map {
                        (it as AlternativeRouteViewModel).copy(isCollapsed = false)
                    }
                    RouteListState(mainRoute, alternatives)
                }
                else -> {
                    // Selecting an alternative's step expands the main route and collapses every
                    // AlternativeRouteViewModel, including the chosen one.
                    val mainRoute = (state.mainRoute as MainRouteViewModel).copy(isCollapsed = false)
                    val alternatives = state.alternatives.map {
                        if (it is AlternativeRouteViewModel) it.copy(isCollapsed = true) else it
                    }
                    RouteListState(mainRoute, alternatives)
                }
            }

            // save state
            StateHolder.state.value = listState
        }

        // update selected station
        routeViewModel.itemSource.let { source ->
            source.steps.getOrNull(stepIndex)?.let { station ->
                getPresenter().mapViewModel.selectModel(
                    station, SelectionEvent.Source.Map_Marker, stepIndex, bounds,
                    routeViewModel.summary == PolylineStyle.ALTERNATIVE
                )
            }
        }
    }

    /**
     * Loads a saved route through a loading dialog. It is called from onViewCreated and after a
     * RouteSavedResult.
     */
    fun handlePendingSelection() {
        val fragmentVM = getPresenter()

        // show the loading dialog for a saved route that is not loaded yet
        val savedRoute = fragmentVM.savedRoute
        // Returns early when routes are already planned, when there is no saved route, or when the
        // map already holds that saved route's form, so a dialog is never shown twice for the same
        // route.
        if (StateHolder.state.value != null || savedRoute == null || fragmentVM.mapViewModel.currentRequest == savedRoute.form) return

        showLoadingDialog(ApplySavedRouteAction(this, savedRoute))
    }

    /**
     * getPresenter and presenter both return the same injected view model.
     */
    fun getPresenter(): MapFragmentVM = plannerViewModel

    override fun presenter(): MapFragmentVM = plannerViewModel

    /**
     * Shows a cancellable loading dialog. The action is handed to RequestActionListener together
     * with this fragment.
     */
    private fun showLoadingDialog(action: () -> Unit) {
        val dialogState = DialogStates.illustrated(
            title = ctx.stringOf(R.string.generic_please_wait),
            animated = true,
            assetRes = ComposeImageAnimatedJsonResource(R.raw.loading_planner),
            description = ctx.stringOf(R.string.planner_loading_content),
            secondaryAction = ctx.stringOf(R.string.generic_actions_cancel),
        )

        // displays loading dialog
        Navigation.of(this).navigate(InfoRoute, dialogState, RequestActionListener(this, action), false)
    }
}

/**
 * Finishes the planner with a success result. It runs after the speed dialog's OK action.
 */
internal class ResultFinishAction(private val fragment: MapFragment) : (() -> Unit) {
    override fun invoke() {
        fragment.getPresenter().mapViewModel.clearCurrent()

        // RESULT_OK is only set when the fragment still has an activity. It reaches the caller
        // only when closeScreen finishes that activity.
        fragment.activity?.setResult(Activity.RESULT_OK)
        fragment.closeScreen()
    }
}
