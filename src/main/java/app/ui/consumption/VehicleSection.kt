/*
 * Renders a vehicle's toggle button. When the item is flagged, the button shows the vehicle image
 * and a tap calls onDelete. Otherwise it shows the delete icon and a tap calls onSelect.
 */
package app.ui.consumption

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.ImageContent

@Composable
fun VehicleSection(
    vehicleViewModel: VehicleItem,
    viewModel: VehicleRowState
) {
    // When there is no vehicle info, nothing is drawn, not even the button.
    val info = vehicleViewModel.getVehicleInfo() ?: return

    IconButton(
        onClick = {
            if (!vehicleViewModel.isFlagged()) {
                viewModel.onSelect(vehicleViewModel)
            } else {
                viewModel.onDelete(vehicleViewModel)
            }
        }
    ) {
        // The two AnimatedVisibility blocks use opposite conditions, so only one icon stays
        // visible after a flag change finishes animating, while the other shrinks toward the
        // centre.
        AnimatedVisibility(
            visible = vehicleViewModel.isFlagged(),
            enter = expandIn(expandFrom = Alignment.Center),
            exit = shrinkOut(shrinkTowards = Alignment.Center)
        ) {
            ImageContent(
                modifier = Modifier.size(24.dp),
                image = info
            )
        }

        AnimatedVisibility(
            visible = !vehicleViewModel.isFlagged(),
            enter = fadeIn(initialAlpha = 0f),
            exit = shrinkOut(shrinkTowards = Alignment.Center)
        ) {
            DeleteIconHolder.content(this)
        }
    }
}
