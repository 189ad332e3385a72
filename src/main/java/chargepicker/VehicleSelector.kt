package chargepicker

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.consumption.VehicleItem
import app.ui.consumption.VehicleItem2
import app.ui.consumption.VehicleRowState

/** One of the user's vehicles as an enabled row; a tap hands it to [onSelect]. */
@Composable
fun <T : VehicleItem> drawVehicleSelector(vehicle: T, onSelect: (T) -> Unit) =
    VehicleItem2(Modifier.clickable { onSelect(vehicle) }, vehicle, VehicleRowState(enabled = true, onSelect = {}, onDelete = {}))
