package com.lorravo.feature.pool.prices.presentation.syvoRo.vehicles

import analytics.EventName
import androidx.compose.runtime.Composable
import app.core2.TransitionAnim
import app.di13.ModuleHolder
import app.dialogs.BaseActivity
import app.dialogs.DialogComposeView
import app.model.Vehicle
import org.koin.androidx.viewmodel.ext.android.viewModel
import results.navigateForResult
import route.VehiclePick
import app.route.VehicleSelection
import navigation.Navigator
import routing.vehicleSelectionFlow
import app.telrefen.view.SyvoRoVehiclePickerViewModel
import app.telrefen.view.TelreFenNavigator
import vehiclepicker.VehiclePickerContent

/**
 * Vehicle picker for the cost simulator; a chosen vehicle is published to the selection flow and
 * also passed to the view model.
 */
class SyvoRoVehiclePickerActivity : BaseActivity(),TelreFenNavigator {

    private val vehicleStore: VehicleSelection.OnVehicleSelectedListener by vehicleSelectionFlow(VehicleSelection)
    private val vehicleViewModel: SyvoRoVehiclePickerViewModel by viewModel()

    override fun getPresenter(): DialogComposeView = vehicleViewModel

    override fun getTransitions(): TransitionAnim = TransitionAnim.slideRight

    private val content: @Composable () -> Unit by lazyOf<@Composable () -> Unit> {
        VehiclePickerContent(vehicleViewModel,this)
    }

    override fun getComposeContent(): @Composable () -> Unit = content

    override fun initViews() {
        // Triggers the lazy module initialization
        ModuleHolder.module
    }

    override fun onDismissed() {

    }

    /**
     * Instead of just closing, this opens the vehicle pick route and feeds the picked vehicle back
     * with the cost simulator pick reason.
     */
    override fun dismiss() {
        navigateForResult(
                Navigator.from(this),
                VehiclePick,
                object : VehiclePick.OnVehiclePickedListener {
                    override fun onVehiclePicked(vehicle: Vehicle) {
                        vehicleViewModel.onSelectVehicle(vehicle, EventName.PickReason.Cost_Simulator)
                    }
                }
        )
    }

    override fun showCharge(vehicle: Vehicle) {
        // The selection flow hears about the vehicle before the view model handles it.
        vehicleStore.onVehicleSelected(vehicle)
        vehicleViewModel.onVehicleSelection(vehicle)
    }
}
