/*
 * Shows the user's registered vehicles in a bottom sheet, seeded with the destination's initial
 * vehicle. Picking a vehicle may save the choice and then finishes the sheet before reporting it
 * through the navigator. Editing and creating open separate flows whose results go to the view
 * model.
 */
package com.lorravo.core.bottomSheets.vehicle

import android.app.Activity
import androidx.compose.runtime.Composable
import bottomsheet.BaseBottomSheet
import catalog.VehicleCatalog
import destinations.VehicleSelectorDestination
import model.VehicleItem
import navigation.opdBottomSheetOutput
import navigation.opdBottomSheetState
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import routing.RouterProvider
import session.UserSession
import theme.OPDTheme
import ui.composableContent
import vehicles.VehicleSelectorCoreRenderer
import vehicles.VehicleSelectorCoreViewModel
import vehicles.VehiclesListBottomSheetRouter

class VehiclesListBottomSheet : BaseBottomSheet(), VehiclesListBottomSheetRouter, RouterProvider {

	private val state by opdBottomSheetState(VehicleSelectorDestination)

	override val viewModel: VehicleSelectorCoreViewModel by viewModel {
		parametersOf(state.initialVehicle)
	}

	private val navigator by opdBottomSheetOutput(VehicleSelectorDestination)

	override fun getRouter(): Activity {
		return this
	}
	override val theme: OPDTheme
		get() = OPDTheme.getTheme()

	override val Renderer: @Composable () -> Unit by composableContent {
		VehicleSelectorCoreRenderer(viewModel, this@VehiclesListBottomSheet)
	}

	/**
	 * Saving and updating viewModel.selected happen only when state.saveSelection is set. In
	 * either case the sheet finishes and then the navigator receives vehicleSelected.
	 */
	override fun onVehicleSelected(vehicle: VehicleItem) {
		if (state.saveSelection) {
			saveVehicleSelection(vehicle)
			viewModel.selected.value = vehicle
		}
		finish()
		navigator.vehicleSelected(vehicle)
	}

	override fun selectVehicle(vehicle: VehicleItem) {
		// The match is on model id, not on the object itself. first throws NoSuchElementException
		// when none of the session user's vehicles has that id.
		val registeredVehicle = UserSession.currentUser().vehicles.first { it.vehicle.model.id == vehicle.model.id }
		// When the edit is saved, the edition sheet is dismissed only after the view model's
		// update callback runs.
		openVehicleEdition(registeredVehicle) { sheet ->
			viewModel.updateVehicle(registeredVehicle) { sheet.dismiss() }
		}
	}

	/**
	 * The navigator receives closed rather than vehicleSelected, so no vehicle is reported.
	 */
	override fun close() {
		finish()
		navigator.closed()
	}

	override fun observeVehicleChanges() {
		// The created vehicle is added through the view model, and this sheet finishes only once
		// that completes.
		openVehicleCreation {
			viewModel.addVehicle(it) { finish() }
		}
	}

	override fun preloadVehicles() {
		// Reading the lazy value makes sure it is created now.
		VehicleCatalog.data
	}

}
