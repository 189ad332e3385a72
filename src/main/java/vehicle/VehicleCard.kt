package vehicle

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImage
import app.model.Vehicle
import app.ui.consumption.VehicleItem
import app.ui.consumption.VehicleItem2
import app.ui.consumption.VehicleRowState

/** Receives the tap on the vehicle card, which asks for another vehicle. */
interface VehicleCardListener {
    fun onVehicleClick()
}

/** The selected vehicle as a card (brand, model and version); a tap goes to [listener]. */
@Composable
fun VehicleCard(vehicle: Vehicle, listener: VehicleCardListener) = VehicleItem2(
    Modifier.padding(16.dp),
    SelectedVehicleItem(vehicle),
    VehicleRowState(enabled = true, onSelect = { listener.onVehicleClick() }, onDelete = {})
)

private class SelectedVehicleItem(vehicle: Vehicle) : VehicleItem(vehicle, true, true, true) {
    override fun getVehicleInfo(): ComposeImage? = null
}
