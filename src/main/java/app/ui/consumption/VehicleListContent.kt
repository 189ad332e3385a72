/*
 * Stacks one vehicle row per list entry, top to bottom; reading vehicles.value makes the column
 * recompose when the list changes.
 */
package app.ui.consumption

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment

@Composable
fun VehicleListContent(
    vehicles: State<List<VehicleItem>>,
    listener: VehicleListener
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        vehicles.value.forEach {
            // Each row gets a new VehicleRowState with no title and enabled false, and its
            // handlers pass the item's vehicle to listener.
            app.ui.consumption.VehicleScreen(
                viewModel = VehicleRowState(
                    title = null,
                    enabled = false,
                    onSelect = VehicleSelectHandler(listener),
                    onDelete = VehicleRemoveHandler(listener)
                ),
                vehicle = it
            )
        }
    }
}
