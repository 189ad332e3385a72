/*
 * Runs a cost simulator screen whose composed content reports user actions back through
 * SyvoRoListener. The handlers open connector and date pickers and write their results into the
 * view model's state flows. Changes in connector, start date or battery levels are combined into
 * charge estimates for the signed-in user's default vehicle, and retry re-runs whichever request
 * the current error names. Every exit goes through finishWithResult, which returns the current
 * simulation values and a compatibility flag to the caller.
 */
package com.lorravo.feature.pool.prices.presentation.syvoRo

import android.content.Intent
import androidx.compose.runtime.Composable
import app.result.AppConfig
import app.analytics.events.ScreenViewEvent
import app.dialogs.BaseActivity
import com.norvirio.android.R
import app.session.SignedInUser
import app.di13.ModuleHolder
import app.tasks.createSurfacePalette
import app.layout.InfoDialog
import app.estimate.EstimateChargeModel
import app.drawing.bindWith as collectWithLifecycle
import kotlinx.coroutines.flow.withIndex
import app.util.helpers.openUrl
import app.insets.statusBarInsets
import kotlinx.coroutines.flow.combine
import app.model.LiveConnectorModel
import navigation.Navigation
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import text.localizedString as resolveString
import route.ConnectorSelectionRoute
import app.route.SyvoRoRoute
import route.DatetimePickerRoute
import navigation.routeArgs
import app.session.UserSession
import app.syvoro.SyvoRoValuesModel
import app.syvoro.SimulationError
import syvoro.SyvoRoBottomSheetVM as SyvoRoBottomSheetVm
import syvoro.SyvoRoContent as CostSimulatorContent
import syvoro.SyvoRoListener
import korlibs.time.DateTimeTz
import app.core2.AppGlobals
import app.core2.TransitionAnim

internal class SyvoRoBottomSheet : BaseActivity(), SyvoRoListener {

	private val args: SyvoRoRoute.Args by routeArgs(SyvoRoRoute)

	/**
	 * Route args are passed to the view model as Koin parameters when it is first created.
	 */
	val viewModel: SyvoRoBottomSheetVm by viewModel { parametersOf(args) }

	override fun presenter() = viewModel

	override fun composeContent(): @Composable () -> Unit = { CostSimulatorContent(viewModel, this) }

	override val transitions: TransitionAnim
		get() = TransitionAnim.none

	override fun onConnectorClick() {
		// Connector compatibility comes from the current simulation, falling back to the route
		// args when that list is empty.
		if (!viewModel.loadingFlow.value) {
			Navigation.navigator(this).navigateTo(
				ConnectorSelectionRoute,
				ConnectorSelectionRoute.Args(args.connectors, viewModel.syvoRo.value.connectorCompatibility.ifEmpty { args.connectorsCompatibility }),
				object : ConnectorSelectionRoute.Listener {
					override fun onConnectorSelected(connector: LiveConnectorModel) {
						// Writing here feeds the combined estimate flow in initListeners, so a
						// pick starts a new estimate.
						viewModel.selectedConnector.value = connector
					}
				},
				false
			)
		} else {
			// While the simulation data is loading, an information dialog is shown instead
			val style = createSurfacePalette()
			val title = resolveString(this, R.string.loading_information)
			val buttonText = resolveString(this, R.string.generic_actions_ok)
			val insets = AppGlobals.getApplication().statusBarInsets()
			InfoDialog(
				illustrationDrawable = 0,
				title = title,
				primaryText = buttonText,
				slate = style,
				illustrationSize = 48,
				insets = insets
			).show(this)
		}
	}

	/**
	 * Close, back and submit all pass null, so the returned compatibility flag is the current
	 * value of isLoadingFlow.
	 */
	override fun onClose() = finishWithResult(null)

	override fun onBack() = finishWithResult(null)

	/** The system back closes the sheet as its dismissal does, handing the values back. */
	override fun onBackRequested() = onBack()

	override fun onSubmitted() = finishWithResult(null)

	override fun onTimeClick() {
		Navigation.navigator(this).navigateTo(
			DatetimePickerRoute,
			DatetimePickerRoute.Args(
				resolveString(this, R.string.expected_connection_time),
				true,
				false,
				DateTimeTz.nowLocal(),
				true,
				true,
				5
			),
			object : DatetimePickerRoute.Listener {
				override fun onDateTimeSelected(item: DateTimeTz) {
					// Stored as UTC; like a connector pick, this triggers a new estimate through
					// the combined flow.
					viewModel.chargeStartDate.value = item.utc
				}
			},
			false
		)
	}

	override fun onInfoCardClick() = openUrl(this, AppConfig.Link.COST_SIMULATOR.url())

	override fun initState() {
		ScreenViewEvent(ScreenViewEvent.Screen.COST_SIMULATOR).send()
	}

	override fun initViews() {
		ModuleHolder.module
	}

	override fun initListeners() {
		// When the vehicle is not compatible, the previous simulation values are cleared
		viewModel.isLoadingFlow.collectWithLifecycle(this) { isCompatible ->
			if (!isCompatible) {
				// copy keeps the other simulation fields and replaces only the three values.
				viewModel.syvoRo.value =
					viewModel.syvoRo.value.copy(values = SyvoRoValuesModel(null, null, null))
			}
		}

		// A change of connector, start time or battery levels leads to a new charge estimate
		val estimation = combine(
			viewModel.selectedConnector,
			viewModel.chargeStartDate,
			viewModel.batteryLevels
		) { connector, time, batteryLevels ->
			UserSession.getUser()?.let { SignedInUser.defaultVehicle(it) }?.let { vehicle ->
				EstimateChargeModel(connector, time, vehicle, batteryLevels)
			}
		}
		// The first combination (index 0) does not trigger an estimate
		estimation.withIndex().collectWithLifecycle(this) { (index, model) ->
			if (model != null && index != 0) {
				// combine first emits once every source has a value, so index 0 holds the starting
				// values; after a connector pick, for example, the emission has index 1 and is
				// estimated. A null model, from no user or no default vehicle, is skipped.
				viewModel.estimateCharge(model)
			}
		}
	}

	override fun onEmptyConnectorButtonClick() = onConnectorClick()

	override fun onAddressClick() = onRetry()

	/**
	 * Does nothing without a signed-in user and default vehicle. Compatibility errors repeat the
	 * compatibility check, estimation and simulation errors repeat the estimate with the current
	 * selections, and other errors are ignored.
	 */
	override fun onRetry() {
		UserSession.getUser()?.let { SignedInUser.defaultVehicle(it) }?.let { vehicle ->
			when (viewModel.syvoRo.value.error) {
				SimulationError.COMPATIBILITY -> viewModel.getChargeCompatibility(vehicle)
				SimulationError.ESTIMATION, SimulationError.SIMULATION -> viewModel.estimateCharge(
					EstimateChargeModel(
						viewModel.selectedConnector.value,
						viewModel.chargeStartDate.value,
						vehicle,
						viewModel.batteryLevels.value
					)
				)

				else -> Unit
			}
		}
	}

	/**
	 * Always reports RESULT_OK, even on close, with the current simulation and either the given
	 * flag or, when it is null, the value of isLoadingFlow.
	 */
	fun finishWithResult(isVehicleCompatible: Boolean?) {
		val intent = Intent()
		intent.putExtra("syvoRoValues", viewModel.syvoRo.value)
		intent.putExtra(
			"syvoRoIsVehicleCompatible",
			isVehicleCompatible ?: viewModel.isLoadingFlow.value
		)
		setResult(RESULT_OK, intent)
		finish()
	}
}
