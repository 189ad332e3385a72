package app.battery.ui

import app.connector.identifier.ConnectorUiViewModel
import app.ui.InputLabelledViewModel
import app.ui.consumption.VehicleRowState
import t30.n1_2
import app.ui.consumption.VehicleItem

/**
 * Every flow except isLoadingFlow is nullable, so null stands for no data yet, no station, no
 * error or no pricing.
 */
interface ConnectorScreenState : ConnectorActions {

    val dataFlow: n1_2<InputLabelledViewModel?>
    val stationFlow: n1_2<VehicleItem?>
    val isLoadingFlow: n1_2<Boolean>
    val errorsFlow: n1_2<VehicleRowState?>
    val pricingFlow: n1_2<ConnectorUiViewModel?>
}
