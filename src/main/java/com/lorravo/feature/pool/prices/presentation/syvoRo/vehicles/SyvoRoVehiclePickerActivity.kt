/*
 * Lets the user choose a vehicle in a dialog-style Compose screen and uses the choice as the
 * default vehicle. The view model drives the content, and this activity acts as its navigator,
 * receiving callbacks from it. When a vehicle is chosen in showCharge, it goes straight to the
 * caller's selection listener. After that, a use-case flow sets it as the default, and that flow's
 * lifecycle events are routed back into view-model handlers. The dismiss callback opens a separate
 * vehicle route for a result, and the vehicle chosen there is fed back into the view model with an
 * event parameter tagged "Cost_Simulator".
 */
package com.lorravo.feature.pool.prices.presentation.syvoRo.vehicles

import events.AddUserVehicleEvent
import androidx.compose.runtime.Composable
import app.core2.TransitionAnim
import app.di13.ModuleHolder
import app.dialogs.BaseActivity
import app.dialogs.DialogComposeView
import app.garrotia.SetDefaultVehicleUC
import app.model.Vehicle
import app.telrefen.view.setDefaultVehicleCoroutine
import app.telrefen.view.setDefaultVehicleErrorCollector
import app.telrefen.view.setDefaultVehicleFinishCoroutine
import app.telrefen.view.setDefaultVehicleWatchCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import results.settingsRouteFlow as vehicleSelectionFlow
import routes.VehicleRoute as VehiclePick
import app.route.VehicleSelection
import navigation.Navigator
import app.telrefen.view.SyvoRoVehiclePickerViewModel
import app.telrefen.view.TelreFenNavigator
import app.telrefen.view.VehiclePickerContent

internal class SyvoRoVehiclePickerActivity : BaseActivity(),TelreFenNavigator {

    /**
     * Caller's listener, taken from the VehicleSelection result flow; showCharge gives it the
     * chosen vehicle.
     */
    private val vehicleStore: VehicleSelection.OnVehicleSelectedListener by vehicleSelectionFlow(VehicleSelection)
    private val vehicleViewModel: SyvoRoVehiclePickerViewModel by viewModel()

    override fun presenter(): DialogComposeView = vehicleViewModel

    override val transitions: TransitionAnim get() = TransitionAnim.slideRight

    private val content: @Composable () -> Unit by lazyOf<@Composable () -> Unit> {
        VehiclePickerContent(vehicleViewModel,this)
    }

    override fun composeContent(): @Composable () -> Unit = content

    override fun initViews() {
        // Triggers the lazy module initialization
        ModuleHolder.module
    }

    override fun onDismissed() = finish()

    override fun onSubmitted() = finish()

    /**
     * Despite its name, this does not close the screen: it opens the VehiclePick route for a
     * result and passes the returned vehicle to onSelectVehicle.
     */
    override fun dismiss() {
        Navigator.from(this).navigateForResult(
                VehiclePick,
                object : VehiclePick.Listener {
                    override fun onVehicleChosen(vehicle: Vehicle) {
                        vehicleViewModel.onSelectVehicle(vehicle, AddUserVehicleEvent.Params("Cost_Simulator"))
                    }
                }
        )
    }

    /**
     * The listener is notified before the default-vehicle request starts, so the caller gets the
     * vehicle even if that request later fails.
     */
    override fun showCharge(vehicle: Vehicle) {
        vehicleStore.onVehicleSelected(vehicle)
        vehicleViewModel.onVehicleSelection(vehicle)
    }

    /** Makes [vehicle] the user's default vehicle; the picker closes once the request ends. */
    private fun SyvoRoVehiclePickerViewModel.onVehicleSelection(vehicle: Vehicle) {
        // Because catch sits after onStart, onCompletion and onEach, it also handles exceptions
        // thrown inside those handlers, not just the use case's. Collection runs in the view
        // model's coroutineScope, so it stops when that scope is cancelled.
        get<SetDefaultVehicleUC>().setDefaultVehicleFlow(vehicle, true)
            .onStart { setDefaultVehicleCoroutine(this@onVehicleSelection) }
            .onCompletion { setDefaultVehicleFinishCoroutine(this@onVehicleSelection) }
            .onEach { setDefaultVehicleWatchCollector(it) }
            .catch { setDefaultVehicleErrorCollector(this, it) }
            .launchIn(coroutineScope)
    }
}
