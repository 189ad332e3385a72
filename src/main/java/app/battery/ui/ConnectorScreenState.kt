/*
 * Extends ConnectorActions with five read-only StateFlows for a screen to collect: nullable data,
 * station, error and pricing values, plus a Boolean loading flag.
 */
package app.battery.ui

import app.connector.identifier.ConnectorUiViewModel
import app.ui.InputLabelledViewModel
import app.ui.consumption.VehicleRowState
import kotlinx.coroutines.flow.StateFlow
import app.ui.consumption.VehicleItem

interface ConnectorScreenState : ConnectorActions {

    val dataFlow: StateFlow<InputLabelledViewModel?>
    val stationFlow: StateFlow<VehicleItem?>
    val isLoadingFlow: StateFlow<Boolean>
    val errorsFlow: StateFlow<VehicleRowState?>
    val pricingFlow: StateFlow<ConnectorUiViewModel?>
}
