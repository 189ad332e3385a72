/*
 * Hosts the route planner's map screen. It places the map container fragment, shows the phone
 * sheets or the tablet planner screen, and turns sheet, step and action events into changes of the
 * map view model's selection, overview and error states, or into navigation. The map view model is
 * resolved first. A parameter supplier then hands it to both the archive controller and the
 * container view model, so all three share one store-held instance. Back presses unwind those map
 * states one at a time before the activity finishes, and route lookups read the shared state
 * holder's routes afresh on each call.
 */
package com.lorravo.feature.route.planner.presentation.map.activity

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentContainerView
import app.dialogs.BaseActivity
import app.dialogs.Presenter as BasePresenter
import app.dialogs.FragmentHost
import app.ui.RatingState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.android.ext.android.getKoinScope
import kotlinx.coroutines.CoroutineScope
import app.map.RouteMapViewModel
import app.di5.ModuleLoader
import navigation.routeArgs
import navigation.Navigation as FragmentNavigation
import app.route.navigation.MapContainerDestination
import app.route.navigation.MapContainerDestination.MapContainerArgs
import app.route.navigation.RoutePlusMapDestination
import app.route.navigation.RoutePlusMapDestination.RoutePlusMapArgs
import app.route.planner.ArchiveController
import app.route.planner.RouteMapHost
import routemap.RoutePlannerScreen
import app.core2.TransitionAnim
import org.koin.androidx.viewmodel.resolveViewModel
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import app.map.marker.PolylineStyle
import app.model.ChargePool
import app.planner.PlannerStepCardViewModel
import app.result.Distance3
import app.route.PoolDetailsRoute
import app.route.planner.PlannerAction
import app.route.planner.RouteMapContainerViewModel
import app.route.planner2.selectRouteFromItem
import app.route3.ActionItem
import app.route3.StationItem
import app.route3.mapModesToStopsEntries
import app.state.StateHolder
import planner.phone.PhoneUI
import utils.ScreenUtils
import app.model.ChargeStepDurationSettingsModel
import app.model.ChargeStepEnergySettingsModel
import app.model.UserDefinedChargeStep
import app.route.navigation.RouteActionsDestination
import app.route.navigation.TelsaNoDestination
import app.route.planner.openDirections
import app.route.planner.openDirectionsToArrival
import telsano.TelsaNoState
import telsano.TelsaNoState.TelsaNoTab
import time.Duration

class RouteMapActivity : BaseActivity(), RouteMapHost, PlannerAction {
    /**
     * Read lazily by setupFragment, onHostCreated and plannedForm. plannedForm falls back to the
     * saved route's form and throws when both the form and the saved route are missing.
     */
    private val routeArgs: Lazy<RoutePlusMapArgs> = routeArgs(RoutePlusMapDestination.DESTINATION)

    /**
     * Resolved without locking, so the first read must not race between threads.
     */
    private val mapViewModel: Lazy<RouteMapViewModel> =
        lazy(LazyThreadSafetyMode.NONE, MapViewModelProvider(this))
    /**
     * Resolving this first resolves the map view model through the supplier and passes it as the
     * controller's parameter.
     */
    private val viewModel: Lazy<ArchiveController> = lazy(
        LazyThreadSafetyMode.NONE,
        RouteViewModelProvider(this, MapViewModelSupplier(this))
    )

    override val transitions: TransitionAnim
        get() = TransitionAnim.slideForwardParallax

    override fun presenter(): BasePresenter
        = viewModel.value

    override fun composeContent(): @Composable () -> Unit
        = content

    /**
     * Chosen on each composition: phones get the sheet UI over the container view model, and other
     * screens get the planner screen with this activity as its host.
     */
    private val content: @Composable () -> Unit = { if (ScreenUtils.isPhone()) PhoneUI(this, containerViewModel.value) else RoutePlannerScreen(this) }

    override fun setupFragment(fragmentContainer: FragmentContainerView) {
        val args = routeArgs.value
        // The map fragment is built from the same form and saved route that plannedForm reads.
        replaceFragment(
            FragmentNavigation.createFragment(
                MapContainerDestination.DESTINATION,
                MapContainerArgs(
                    args.form,
                    args.savedRoute,
                ),
            ),
            fragmentContainer.id,
        )
    }

    override fun initViews() {
        ModuleLoader.initialize()
    }

    override fun onBack() {
        navigateBack()
    }

    override fun showSheet(coroutineScope: CoroutineScope, sheetState: RatingState, action: () -> Unit) {
        super.showSheet(coroutineScope, sheetState, action)
    }

    // Closes the innermost open map state; finishes once nothing is left open.
    override fun navigateBack() {
        val vm = viewModel.value.mapViewModel
        // Checked in this order: an open overview closes, then a set error state is cleared
        // through clearSelection, then a selected stop calls showOverview. For example, with only
        // a stop selected, one back press calls showOverview and returns without finishing.
        if (vm.overviewState.value != null) {
            vm.overviewState.value = null
            return
        } else if (vm.errorState.value != null) {
            vm.clearSelection()
            return
        } else if (vm.selectedModel.value != null) {
            vm.showOverview()
            return
        }
        // Reached only when all three states are null; the current map data is cleared before the
        // activity finishes.
        vm.clearCurrent()
        finish()
    }

    override val dialogHost: FragmentHost
        get() = this

    /** The phone sheets' model: the planned routes and the selected stop's actions, over the same map view model. */
    private val containerViewModel: Lazy<RouteMapContainerViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        // Gets the same supplier as the archive controller, so both receive the map view model
        // held in this activity's store.
        resolveViewModel(
            RouteMapContainerViewModel::class, viewModelStore,
            extras = defaultViewModelCreationExtras, scope = getKoinScope(), parameters = MapViewModelSupplier(this)
        )
    }

    // The phone sheets' frame hosts the map fragment, as the container does on a tablet.
    override fun onHostCreated(view: View) {
        // A fragment already in the frame, as after recreation, is kept rather than replaced.
        if (fragmentAt(view.id) != null) return
        val args = routeArgs.value
        replaceFragment(FragmentNavigation.createFragment(MapContainerDestination.DESTINATION, MapContainerArgs(args.form, args.savedRoute)), view.id)
    }

    /**
     * Recomputed on every read from the shared state; it is null while no state is held, and then
     * the route handlers below do nothing.
     */
    private val routeItems get() = StateHolder.state.value?.mapModesToStopsEntries()?.routes

    // Turning the routes sheet's page shows that route (the main one, then the alternatives).
    override fun onPageChanged(index: Int) {
        // Out-of-range indexes are ignored by getOrNull. For example, with a main route and two
        // alternatives, index 3 selects nothing.
        routeItems?.getOrNull(index)?.let { selectRouteFromItem(it) }
    }

    /**
     * The swipe offset is used directly as a page index.
     */
    override fun onBottomSheetSwipe(offset: Int) = onPageChanged(offset)

    // A step picked on a route's page is selected on the map, whose selection opens the stop's actions.
    override fun onStepSelected(step: PlannerStepCardViewModel, summary: PolylineStyle) {
        // Routes are matched by equality of their summary style; with no match the selection stays
        // as it was.
        val route = routeItems?.firstOrNull { it.summary == summary } ?: return
        // The first leg with the step's name is selected; if no leg has that name, the selection
        // is set to null.
        viewModel.value.mapViewModel.selectedModel.value = route.itemSource.allLegs.firstOrNull { it.name == step.name }
    }

    override fun onStateChanged(step: PlannerStepCardViewModel, style: PolylineStyle) = onStepSelected(step, style)

    override fun onRefresh() {
        viewModel.value.mapViewModel.errorState.value = null
    }

    // Hiding the sheet, other than by its head, leaves the selected stop.
    override fun onSheetHidden(expanded: Boolean) {
        if (!expanded) viewModel.value.mapViewModel.showOverview()
    }

    // The selected stop's actions: directions to it and its pool's details; a charge stop's charge is edited (the charge settings sheet)
    // or the stop deleted, and a pool picked near the route becomes a charge stop, each planning the route again.
    override fun onStepActionClicked(type: ActionItem.ActionType) {
        val mapViewModel = viewModel.value.mapViewModel
        // SelectAsStep is handled before the selection check because it acts on the pool held in
        // the error state. That pool is added as a step with no charge settings; with no such pool
        // nothing happens.
        if (type == ActionItem.ActionType.SelectAsStep) return mapViewModel.errorState.value?.let { containerViewModel.value.setStep(plannedForm, it.id, null) } ?: Unit
        // The other actions need a selected stop. Details, delete and edit also need it to be a
        // charge pool and are skipped otherwise.
        val step = mapViewModel.selectedModel.value ?: return
        when (type) {
            ActionItem.ActionType.GPS -> openDirections(step.location)
            ActionItem.ActionType.PoolDetails -> (step as? ChargePool)?.let {
                FragmentNavigation.of(this).navigate(PoolDetailsRoute.ROUTE, PoolDetailsRoute.Args(it.evseId, PoolDetailsRoute.ListingType.List, 0), false)
            }
            ActionItem.ActionType.DeleteStep -> (step as? ChargePool)?.let { containerViewModel.value.deleteStep(plannedForm, it.evseId) }
            ActionItem.ActionType.EditStep -> (step as? ChargePool)?.let { pool ->
                val settings = (pool as? UserDefinedChargeStep)?.settings
                // Duration settings open the Duration tab and energy settings the Energy tab. A
                // pool that isn't user-defined, or has other settings, opens on None.
                val tab = when (settings) { is ChargeStepDurationSettingsModel -> TelsaNoTab.Duration; is ChargeStepEnergySettingsModel -> TelsaNoTab.Energy; else -> TelsaNoTab.None }
                FragmentNavigation.of(this).navigate(TelsaNoDestination.DESTINATION, TelsaNoDestination.TelsaNoArgs(TelsaNoState(tab, pool.duration.value, pool.energy)), object : TelsaNoDestination.TelsaNoListener {
                    // The chosen tab decides what is sent back: Duration wraps the sheet's
                    // duration, Energy its energy, and None sends null settings for that pool's
                    // step.
                    override fun onSettingsChanged(state: TelsaNoState) = containerViewModel.value.setStep(plannedForm, pool.evseId, when (state.tab) {
                        TelsaNoTab.Duration -> ChargeStepDurationSettingsModel(Duration(state.duration))
                        TelsaNoTab.Energy -> ChargeStepEnergySettingsModel(state.energy)
                        TelsaNoTab.None -> null
                    })
                }, false)
            }
        }
    }

    // The form the shown routes were planned from (a saved trip's own).
    private val plannedForm get() = routeArgs.value.let { it.form ?: it.savedRoute!!.form }

    // The route summary's Navigate: directions to the shown route's arrival; its Save: the planned trip's save sheet, as the map's overflow opens it.
    override fun onGPSClick() = openDirectionsToArrival()

    override fun onSaveRouteClick() {
        FragmentNavigation.of(this).navigate(RouteActionsDestination.DESTINATION)
    }

    /**
     * Only a TextView receives the details, parsed in compact HTML mode; any other view is left
     * unchanged.
     */
    override fun onStepClick(view: View, detailsHtml: String) {
        (view as? TextView)?.text = HtmlCompat.fromHtml(detailsHtml, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    // A reduced speed's dialog opens from its marker on the map; the route cards show no chips, and no pass card is offered.
    override fun onSpeedSelected(speed: Distance3) {}

    override fun onVehicleSelected(speed: Distance3) {}

    override fun onChipClicked(item: StationItem, time: Long?) {}

    override fun onCardClicked() {}

    /**
     * Resolves the map view model from the activity's own store and Koin scope, without
     * parameters; the Lazy holding it runs this once per activity.
     */
    private class MapViewModelProvider(
        private val activity: ComponentActivity
    ) : () -> RouteMapViewModel {
        override fun invoke(): RouteMapViewModel {
            val viewModelStore = activity.viewModelStore
            val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
            val scope = activity.getKoinScope()
            return resolveViewModel(
                RouteMapViewModel::class,
                viewModelStore,
                extras = defaultViewModelCreationExtras, scope = scope
            )
        }
    }

    /**
     * Resolves the archive controller the same way, adding the supplier's parameters.
     */
    private class RouteViewModelProvider(
        private val activity: ComponentActivity,
        private val supplier: MapViewModelSupplier,
    ) : () -> ArchiveController {
        override fun invoke(): ArchiveController {
            return resolveViewModel(
                ArchiveController::class,
                activity.viewModelStore,
                extras = activity.defaultViewModelCreationExtras, scope = activity.getKoinScope(), parameters = supplier
            )
        }
    }

    /**
     * Invoked at resolution time, so reading mapViewModel here makes the map view model exist
     * before any model that takes it.
     */
    private class MapViewModelSupplier(
        private val activity: RouteMapActivity,
    ) : () -> ParametersHolder {
        override fun invoke(): ParametersHolder {
            return parametersOf(activity.mapViewModel.value)
        }
    }
}
