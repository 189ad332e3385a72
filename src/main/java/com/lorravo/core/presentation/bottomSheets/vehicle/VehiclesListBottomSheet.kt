/*
 * An Activity shown as a bottom sheet that lists the user's vehicles through UserVehiclesScreen
 * and acts as that screen's listener. Route arguments supply the initially selected vehicle and
 * decide whether a selection becomes the user's default. Results go back through a selection
 * dispatcher. Selection and back both finish the activity first and then notify the dispatcher,
 * while deletion goes through a confirmation dialog and does not finish the sheet itself.
 */
package com.lorravo.core.presentation.bottomSheets.vehicle

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import app.core2.TransitionAnim
import app.di3.AppModuleHolder
import app.dialogs.BaseActivity
import app.dialogs.DialogComposeView
import app.model.Vehicle
import navigation.routeArgs
import org.koin.core.parameter.ParametersHolder as Parameters
import org.koin.core.parameter.parametersOf
import app.route.VehicleListRoute
import results.settingsRouteFlow
import app.session.UserSession
import events.AddUserVehicleEvent
import app.ui.consumption.VehicleListener
import app.uservehicle.UserVehiclesScreen
import app.uservehicle.UserVehiclesViewModel
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.android.ext.android.getKoinScope
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class VehiclesListBottomSheet : BaseActivity(), VehicleSheetHost, VehicleListener {

    private val vehicleState: VehicleListRoute.VehicleListArgs by routeArgs(this, VehicleListRoute)

    val selectionDispatcher: VehicleListRoute.VehicleSelectionListener by settingsRouteFlow(VehicleListRoute)

    /**
     * Resolved from Koin on first access, against this activity's ViewModelStore.
     * LazyThreadSafetyMode.NONE means there is no locking, so the first access must happen on a
     * single thread.
     */
    val viewModel: UserVehiclesViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelResolver(this, ParametersProvider(this))
    )

    private val content: @Composable () -> Unit = {
        UserVehiclesScreen(viewModel, this)
    }

    override fun composeContent(): @Composable () -> Unit = content

    override fun presenter(): DialogComposeView = viewModel

    override val hostActivity: Activity
        get() = this

    override fun onAddClick() {
        // Adds the picked vehicle, then closes the sheet and dispatches the vehicle through
        // VehicleSelectedListener. Unlike onVehicleSelected, this path never sets the default
        // vehicle.
        VehicleSheetHost.VehicleSheetActions.showVehiclePicker(this) { vehicle ->
            viewModel.addVehicle(vehicle, AddUserVehicleEvent.Params("Planner"), VehicleSelectedListener(this))
        }
    }

    override fun onSubmitted() {
        finish()
    }

    /**
     * Looks up the stored user vehicle by model id; if the session user or its vehicle list is
     * null, no dialog is shown.
     */
    override fun onVehicleRemoved(vehicle: Vehicle) {
        // Ask for confirmation before the user's vehicle is deleted
        UserSession.user.value?.vehicles?.first { it.vehicle.model.id == vehicle.model.id }?.let { userVehicle ->
            VehicleSheetHost.VehicleSheetActions.showInfoDialog(this, userVehicle) { dialog ->
                viewModel.deleteVehicle(userVehicle, FinishDialogAction(dialog))
            }
        }
    }

    override fun onVehicleSelected(vehicle: Vehicle) {
        // The default is saved and the view model's selection is updated only when the route asks
        // to update the user; the result is dispatched in both cases.
        if (vehicleState.updateUser) {
            VehicleSheetHost.VehicleSheetActions.setDefaultVehicle(vehicle)
            viewModel.selectedVehicle.value = vehicle
        }
        finish()
        selectionDispatcher.onVehicleSelected(vehicle)
    }

    override val transitions: TransitionAnim
        get() = TransitionAnim.slideRight

    override fun initViews() {
        // Forces the lazily created app module to initialise
        AppModuleHolder.appModule.value
    }

    /**
     * Back counts as cancellation: the sheet closes and the dispatcher gets onSelectionCancelled
     * instead of a vehicle.
     */
    override fun onBack() {
        finish()
        selectionDispatcher.onSelectionCancelled()
    }

    /**
     * Reads the route's selected vehicle only when the view model is first resolved, so the route
     * arguments must be readable by then.
     */
    private class ParametersProvider(private val sheet: VehiclesListBottomSheet) : () -> Parameters {
        override fun invoke() = parametersOf(sheet.vehicleState.selectedVehicle)
    }

    private class ViewModelResolver(
        private val activity: ComponentActivity,
        private val parametersProvider: () -> Parameters
    ) : () -> UserVehiclesViewModel {
        override fun invoke(): UserVehiclesViewModel = resolveViewModel(
            vmClass = UserVehiclesViewModel::class,
            viewModelStore = activity.viewModelStore,
            extras = activity.defaultViewModelCreationExtras,
            scope = activity.getKoinScope(),
            parameters = parametersProvider
        )
    }

    private companion object {
        private const val DEFAULT_INDEX = 0
    }
}
