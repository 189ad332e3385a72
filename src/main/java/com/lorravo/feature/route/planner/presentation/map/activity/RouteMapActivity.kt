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

class RouteMapActivity : BaseActivity(), RouteMapHost {
    /**
     * Arguments come from the navigation destination and are read only when first needed, in
     * setupFragment.
     */
    private val routeArgs: Lazy<RoutePlusMapArgs> = routeArgs(RoutePlusMapDestination.DESTINATION)

    /**
     * NONE skips locking; the value is expected to be touched only from the main thread.
     */
    private val mapViewModel: Lazy<RouteMapViewModel> =
        lazy(LazyThreadSafetyMode.NONE, MapViewModelProvider(this))
    /**
     * The archive controller is built with a supplier that forces the map view model first, so
     * both resolve from the same activity store and scope.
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

    private val content: @Composable () -> Unit = { RoutePlannerScreen(this) }

    /**
     * The map fragment gets the route form and saved route passed through from this activity's own
     * arguments.
     */
    override fun setupFragment(fragmentContainer: FragmentContainerView) {
        val args = routeArgs.value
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
        // Current state is cleared before finish so the shared view model holds nothing stale.
        vm.clearCurrent()
        finish()
    }

    override val dialogHost: FragmentHost
        get() = this

    /**
     * Resolves the map view model from Koin against this activity's view model store, so it
     * survives configuration changes.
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
     * Hands the already-resolved map view model to the controller's definition as a parameter.
     */
    private class MapViewModelSupplier(
        private val activity: RouteMapActivity,
    ) : () -> ParametersHolder {
        override fun invoke(): ParametersHolder {
            return parametersOf(activity.mapViewModel.value)
        }
    }
}
