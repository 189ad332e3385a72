package app.routeplanner

import androidx.compose.runtime.Composable
import app.di5.ModuleLoader
import app.dialog2.ErrorDialogStates
import app.dialogs.BaseBottomSheetFragment
import app.dialogs.DoneState
import app.dialogs.LoadingState
import app.route.InputRoute
import app.dialogs.ErrorResult
import app.dialogs.Presenter
import app.dialogs2.InfoRoute
import app.model.AdvancedRouteSettings
import app.model.ArchiveOptions
import app.model2.PlaceRoute
import app.model2.PlaceSource
import app.route.navigation.FormSettingsDestination
import app.route.navigation.RoutePlusMapDestination
import app.route.navigation.SavedRoutesDestination
import app.route3.DepartureFormRouteItemViewModel
import app.route3.PlannerItem
import com.norvirio.android.R
import contracts.PercentContract
import app.user.routes.VehiclesRoute
import app.util.helpers.collectForViewModel
import com.lorravo.feature.route.planner.domain.jobs.SaveRoutePlacesInHistoryJob
import com.lorravo.feature.route.planner.domain.jobs.start
import navigation.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import routes.LoginRoute

/**
 * The route planner's form screen (the Route tab): its stops, vehicle and options are kept by
 * [FormViewModel], which posts its errors to this screen; "Let's go" hands the form to the planner
 * map ([RoutePlusMapDestination]), which plans the route.
 */
class RoutePlanFragment : BaseBottomSheetFragment(), RoutePlanListener {
    val presenter: FormViewModel by viewModel()

    override fun presenter(): Presenter = presenter

    override fun composeContent(): @Composable () -> Unit = { RoutePlanScreen(this, presenter) }

    override fun onInitViews() {
        ModuleLoader.initialize()
    }

    override fun onBindListeners() {
        collectForViewModel(ErrorResult::class) {
            Navigator.from(this).navigate(InfoRoute, ErrorDialogStates.from(it.get), DialogCallbacks(), false)
        }
        // The vehicle row's select (RegisterPoolEventAction) opens the user's vehicles.
        collectForViewModel(DoneState::class) { onVehicleClick() }
        // The vehicle's reference consumption (RegisterPoolHandlerAction) opens its input.
        collectForViewModel(LoadingState::class) { onConsumptionClick() }
    }

    /** Opens the input of the vehicle's reference consumption; the value entered is shown and kept for the vehicle (ConsumptionChangeListener). */
    private fun onConsumptionClick() {
        val consumption = presenter.vehicleCompatibility.value as? VehicleCompatibilityConsumptionViewModel ?: return
        val field = ConsumptionField(consumption.vehicleCustomConsumption ?: consumption.vehicleDefaultConsumption)
        Navigator.from(this).navigateForResult(InputRoute.ROUTE, InputRoute.Args(getString(R.string.reference_consumption), field), ConsumptionChangeListener(consumption, this))
    }

    /** Plans the filled form: its places go to the history, the form to the planner map. */
    override fun onFabClick() {
        val form = presenter.routeForm() ?: return
        SaveRoutePlacesInHistoryJob.start(presenter.formPlaces())
        Navigator.from(this).navigate(RoutePlusMapDestination.DESTINATION, RoutePlusMapDestination.RoutePlusMapArgs(form, null), false)
    }

    override fun onCalculate() = onFabClick()

    override fun onRetry() = onFabClick()

    /** Opens the sign-in; [form] is the form that waits for it. */
    fun openSignIn(form: ArchiveOptions?) {
        Navigator.from(this).navigate(LoginRoute)
    }

    override fun onInfoCardClick() = openSignIn(null)

    override fun onVehicleClick() {
        Navigator.from(this).navigate(VehiclesRoute)
    }

    override fun onSettingsClick() {
        Navigator.from(this).navigateForResult(FormSettingsDestination.DESTINATION, object : FormSettingsDestination.FormSettingsListener {
            override fun onFormSubmitted(settings: AdvancedRouteSettings) = presenter.applySettings(settings)
        })
    }

    override fun onOpenSavedRoutesClick() {
        Navigator.from(this).navigate(SavedRoutesDestination.DESTINATION)
    }

    override fun onCarOnboardingClick() = presenter.dismissCarOnboarding()

    override fun onSettingsOnboardingClick() = presenter.dismissSettingsOnboarding()

    /** Opens the place search for the stop; the picked place goes on the form at the stop's place. */
    override fun onStopSelected(stop: PlannerItem) {
        val index = presenter.stops.value.indexOfFirst { it.uid == stop.uid }
        Navigator.from(this).navigateForResult(PlaceRoute, PlaceRoute.Param(PlaceSource.Route), PlaceRoute.PlaceListener { presenter.setPlace(index, it) })
    }

    /** Opens the percent sheet on the stop's battery level; the level picked goes on the form through the sliders' listeners. */
    override fun onBatteryClick(stop: PlannerItem) {
        val battery = stop.battery ?: return
        val departure = stop is DepartureFormRouteItemViewModel
        val title = getString(if (departure) R.string.route_battery_start_level else R.string.route_battery_arrival_level)
        val listener: (Number) -> Unit = if (departure) DepartureSliderListener(this) else ArrivalSliderListener(this)
        Navigator.from(this).navigateForResult(PercentContract, PercentContract.Args(title, battery), listener)
    }

    override fun swapPlace(from: Int, to: Int) = presenter.swapStops(from, to)
    override fun onRemoveStop(id: Int) = presenter.removeStop(id)
    override fun onStopChanged(id: Int) = presenter.removeStop(id)
    override fun onAddStop() = presenter.addStop()
    override fun onReset() = Unit
    override fun onBack() = Unit
    override fun onSave() = Unit
    override fun onClear() = Unit
    override fun onExpand() = Unit
}
