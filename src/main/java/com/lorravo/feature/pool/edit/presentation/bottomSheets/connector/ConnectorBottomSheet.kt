/*
 * Hosts a connector editing screen. The connector from the route arguments seeds both a Koin view
 * model and a local EditConnector. The Compose screen calls back into this activity, and each
 * callback writes either view-model text and power state or the EditConnector flows. Two callbacks
 * open current-type and connector-type pickers, and their selections update both objects. On
 * submit, text and power values are converted into EditConnector flows, the result goes to the
 * route's listener and the activity finishes.
 */
package com.lorravo.feature.pool.edit.presentation.bottomSheets.connector

import androidx.compose.runtime.Composable
import navigation.routeArgs
import app.chargepoint.edit.VelleVikEditCallbacks
import app.chargepoint.edit.ConnectorEditScreen
import app.chargepoint.edit.ConnectorSpeedViewModel
import app.chargepoint.edit.connectorState
import app.chargepoint.edit.falseFlag
import app.chargepoint.edit.stateTrueFlag
import destinations.ConnectorDestination
import kotlinx.coroutines.CoroutineScope
import app.model.ConnectorType
import app.model.CurrentType
import navigation.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.dialogs2.ConnectorTypePickerRoute
import app.dialogs2.CurrentTypePickerRoute
import app.pool.edit.EditConnector
import app.ui2.SettingsFetchListener
import app.dialogs.BaseActivity
import app.dialogs.FragmentHost
import app.core2.TransitionAnim
import app.ui.RatingState
import app.drawing.ViewUtils

/**
 * A bottom sheet for editing a connector of a charging pool.
 */
class ConnectorBottomSheet : BaseActivity(), VelleVikEditCallbacks {

    companion object

    private val connectorState: ConnectorDestination.Bundle by routeArgs<ConnectorDestination.Bundle>(this, ConnectorDestination)

    private val stateFactory: ConnectorDestination.ConnectorListener by SettingsFetchListener.settingsRouteFlow(ConnectorDestination)

    /**
     * Built on first access with a fresh UUID and then reused, so every read of uiState and the
     * object finally handed to the listener are the same instance.
     */
    private val uiModel: EditConnector by lazy {
        EditConnector(id = ViewUtils.generateUuid(), contribution = connectorState.connector)
    }

    private val viewModel: ConnectorSpeedViewModel by viewModel {
        parametersOf(connectorState.connector)
    }

    /**
     * The lambda is stored already evaluated, and presenter is only read inside it when the screen
     * composes, so building this field does not create the view model.
     */
    private val composeContent: Lazy<@Composable () -> Unit> = lazyOf(
        @Composable {
            ConnectorEditScreen(
                listener = this@ConnectorBottomSheet,
                viewModel = presenter
            )
        }
    )

    val presenter: ConnectorSpeedViewModel
        get() = viewModel

    override val transitions: TransitionAnim get() = TransitionAnim.none

    override fun presenter(): ConnectorSpeedViewModel = viewModel

    override fun composeContent(): @Composable () -> Unit = composeContent.value

    val uiState: EditConnector
        get() = uiModel

    override fun onDescriptionChanged(text: String) {
        presenter.secondTextState.value = text
    }

    /**
     * Both flags are true only when the count is zero: a count of 0 gives true, and a count of 2
     * gives false.
     */
    override fun onTypeCountChanged(typeCount: Int) {
        uiState.enabledFlow.value = typeCount == 0
        presenter.stateTrueFlag.value = typeCount == 0
    }

    override fun onInputChanged(text: String) {
        presenter.thirdTextState.value = text
    }

    /**
     * Maps presets to power levels: 1 to 3, 2 to 22 and 3 to 43, each passed through powerToValue
     * before storing. Any other value leaves powerState unchanged.
     */
    override fun onTypeSelected(type: Int) {
        when (type) {
            1 -> presenter.powerState.value = presenter.powerToValue(3f)
            2 -> presenter.powerState.value = presenter.powerToValue(22f)
            3 -> presenter.powerState.value = presenter.powerToValue(43f)
        }
    }

    /**
     * Copies existing connector values into the view model. A null current, intensity or voltage
     * leaves that field as the view model already holds it. Numbers are shown in float form, so an
     * intensity of 32 reads 32.0.
     */
    override fun initState() {
        presenter.stateTrueFlag.value = uiState.enabledFlow.value
        connectorState.connector.current?.let {
            presenter.firstTextState.value = it.name
        }
        connectorState.connector.intensity?.let {
            presenter.secondTextState.value = it.toFloat().toString()
        }
        connectorState.connector.voltage?.let {
            presenter.thirdTextState.value = it.toFloat().toString()
        }
    }

    /**
     * Opens the current-type picker. The chosen type goes to statusFlow and its name to
     * firstTextState, the same field that initState fills from the connector.
     */
    override fun onConfirm() {
        Navigator.from(this).navigateForResult(
            CurrentTypePickerRoute,
            object : CurrentTypePickerRoute.CurrentTypePickerListener {
                override fun CurrentType.onSelect() { val item = this
                    uiState.statusFlow.value = item
                    presenter.firstTextState.value = item.name
                }
            }
        )
    }

    /**
     * Opens the connector-type picker. The selection is stored in typeFlow and also copied into
     * the view model's connector state.
     */
    override fun onDismiss() {
        Navigator.from(this).navigateForResult(
            ConnectorTypePickerRoute,
            object : ConnectorTypePickerRoute.ConnectorTypePickerListener {
                override fun ConnectorType.onSelect() { val item = this
                    uiState.typeFlow.value = item
                    presenter.connectorState.value = presenter.connectorState.value.copy(type = item)
                }
            }
        )
    }

    override fun onIntensityChanged(intensity: Int) {
        presenter.powerState.value = intensity.toFloat()
    }

    override fun submit() {
        presenter.falseFlag.value = true

        // Text that does not parse as a float, such as an empty field, leaves maxFlow or minFlow
        // at its previous value.
        presenter.secondTextState.value.toFloatOrNull()?.let {
            uiState.maxFlow.value = it
        }

        presenter.thirdTextState.value.toFloatOrNull()?.let {
            uiState.minFlow.value = it
        }

        // toInt truncates the output of valueToPower, so 22.7 becomes 22 and then 22.0 in
        // powerFlow. The string of an Int always parses, so the let below always runs.
        val connectionPower = presenter.valueToPower(presenter.powerState.value.toFloat()).toInt()
        connectionPower.toString().toFloatOrNull()?.let {
            uiState.powerFlow.value = it
        }
        // Every flow is written before the listener receives uiState, and the sheet closes only
        // after that.
        stateFactory.onConnectorSelected(uiState)
        finish()
    }

    override fun launchAction(coroutineScope: CoroutineScope, sheetState: RatingState, action: () -> Unit) {
        super.launchAction(coroutineScope, sheetState, action)
    }
}
