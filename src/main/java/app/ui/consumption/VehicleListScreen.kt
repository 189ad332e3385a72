/*
 * Fills the screen and places a padded content surface holding the vehicle list at the top centre;
 * vehicles and listener pass straight through to VehicleListContent.
 */
package app.ui.consumption

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.surface.contentSurface

@Composable
fun VehicleListScreen(
    vehicles: State<List<VehicleItem>>,
    listener: VehicleListener
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter
    ) {
        // The padding is on the surface itself, which keeps it 16dp from the box edges.
        contentSurface(modifier = Modifier.padding(16.dp)) {
            VehicleListContent(vehicles, listener)
        }
    }
}
