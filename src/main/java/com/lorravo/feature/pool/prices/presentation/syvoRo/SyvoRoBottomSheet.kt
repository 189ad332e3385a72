package com.lorravo.feature.pool.prices.presentation.syvoRo

import android.content.Intent
import androidx.compose.runtime.Composable
import analytics.AnalyticsEvent
import app.analytics.events.ScreenViewEvent
import app.dialogs.BaseActivity
import com.norvirio.android.R
import com.google.android.gms.internal.measurement.f6_2
import app.payment.SyvoRoDependencies
import dialogs.DialogStyles
import dialogs.InfoDialog
import app.estimate.EstimateChargeModel
import extensions.collectWithLifecycle
import extensions.observeIndexed
import extensions.openUrl
import insets.toInsets
import kotlinx.coroutines.flow.combine
import app.model.LiveConnectorModel
import navigation.Navigation
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import text.localizedString as resolveString
import routes.ConnectorSelectionRoute
import app.route.SyvoRoRoute
import routes.DateTimePickerRoute
import navigation.routeArgs
import app.session.UserSession
import simulation.CostSimValues
import app.syvoro.SimulationError
import syvoro.SyvoRoBottomSheetVm
import simulator.CostSimulatorContent
import syvoro.SyvoRoListener
import time.DateTime
import time.dateTimeOfMillis
import app.injection2.ScreenInsets
import app.core2.TransitionAnim

class SyvoRoBottomSheet : BaseActivity(), SyvoRoListener {

	private val args: SyvoRoRoute.Args by routeArgs(SyvoRoRoute)

	override val viewModel: SyvoRoBottomSheetVm by viewModel { parametersOf(args) }

	override val content: @Composable () -> Unit by lazyOf(@Composable { CostSimulatorContent(viewModel, this) })

	override val transitions: TransitionAnim
		get() = TransitionAnim.none()

	override fun onConnectorClick() {
		// Connector selection is blocked while loading, so the selected connector cannot change
		// under a running request.
		if (!viewModel.isLoading.value) {
			Navigation.navigator(this).navigateWithListener(
				ConnectorSelectionRoute,
				ConnectorSelectionRoute.Args(args.connectors, viewModel.currentConnector.value),
				object : ConnectorSelectionRoute.Listener {
					override fun onConnectorSelected(connector: LiveConnectorModel) {
						viewModel.selectedConnector.value = connector
					}
				},
				false
			)
		} else {
			// While the simulation data is loading, an information dialog is shown instead
			val style = DialogStyles.neutral()
			val title = resolveString(R.string.loading_information)
			val buttonText = resolveString(R.string.generic_actions_ok)
			val insets = ScreenInsets.current().toInsets()
			InfoDialog(
				icon = 0,
				title = title,
				buttonText = buttonText,
				style = style,
				gravity = 80,
				insets = insets
			).show(this)
		}
	}

	override fun onCloseClick() = finishWithResult(null)

	override fun onSheetDismissed() = finishWithResult(null)

	/**
	 * The picker starts at the current time. The selection becomes the current time of the view
	 * model.
	 */
	override fun onTimeClick() {
		Navigation.navigator(this).navigateWithListener(
			DateTimePickerRoute,
			DateTimePickerRoute.Args(
				resolveString(R.string.expected_connection_time),
				true,
				false,
				dateTimeOfMillis(System.currentTimeMillis()),
				true,
				true,
				5
			),
			object : DateTimePickerRoute.Listener {
				override fun onDateTimeSelected(item: DateTime) {
					viewModel.currentTime.value = item
				}
			},
			false
		)
	}

	override fun onHelpClick() = openUrl(AnalyticsEvent.Page.COST_SIMULATOR.url())

	override fun trackScreenView() {
		ScreenViewEvent(ScreenViewEvent.Screen.COST_SIMULATOR).send()
	}

	override fun initViews() {
		SyvoRoDependencies.modules.value
	}

	override fun bindings() {
		// When the vehicle is not compatible, the previous simulation values are cleared
		viewModel.isVehicleCompatible.collectWithLifecycle(this) { isCompatible ->
			if (!isCompatible) {
				viewModel.isEstimating.value = false
				viewModel.simulatorValues.value =
					viewModel.simulatorValues.value.copy(costSimValues = CostSimValues(null, null, null))
			}
		}

		// A change of connector, start time or battery levels leads to a new charge estimate
		val estimation = combine(
			viewModel.selectedConnector,
			viewModel.chargeStartTime,
			viewModel.batteryLevels
		) { connector, time, batteryLevels ->
			UserSession.user?.let { f6_2.o(it) }?.let { vehicle ->
				EstimateChargeModel(connector, time, vehicle, batteryLevels)
			}
		}
		// The first combination (index 0) does not trigger an estimate
		observeIndexed(estimation) { model, index ->
			if (model != null && index != 0) {
				viewModel.estimateCharge(model)
			}
		}
	}

	/**
	 * Connector info opens the same selection flow, including the loading guard.
	 */
	override fun onConnectorInfoClick() = onConnectorClick()

	/**
	 * Retries only the step named by the stored error, using the current connector, start time and
	 * battery levels. Other errors, or no user or vehicle, do nothing.
	 */
	override fun onRetryClick() {
		UserSession.user?.let { f6_2.o(it) }?.let { vehicle ->
			when (viewModel.simulatorValues.value.simError) {
				SimulationError.COMPATIBILITY -> viewModel.getChargeCompatibility(vehicle)
				SimulationError.ESTIMATION -> viewModel.estimateCharge(
					EstimateChargeModel(
						viewModel.selectedConnector.value,
						viewModel.chargeStartTime.value,
						vehicle,
						viewModel.batteryLevels.value
					)
				)

				else -> Unit
			}
		}
	}

	/**
	 * A null argument falls back to the current compatibility value of the view model. The result
	 * is always RESULT_OK, even when the sheet is closed or dismissed.
	 */
	fun finishWithResult(isVehicleCompatible: Boolean?) {
		val intent = Intent()
		// These extra keys must match the ones read by the caller of this screen.
		intent.putExtra("syvoRoValues", viewModel.simulatorValues.value)
		intent.putExtra(
			"syvoRoIsVehicleCompatible",
			isVehicleCompatible ?: viewModel.isVehicleCompatible.value
		)
		setResult(RESULT_OK, intent)
		finish()
	}
}
