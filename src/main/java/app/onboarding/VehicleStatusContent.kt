/*
 * Picks the trailing control for a planner field from its kind. A null kind draws nothing. A
 * battery kind draws the battery bar, but only when a level is known. Every other kind draws a
 * small icon button that reports `stopIndex` through `onStopChanged`. `onClick` is used only in
 * the battery case.
 */
package app.onboarding

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.routeplanner.RoutePlanListener
import app.route3.PlannerItem.PlannerItemKind
import app.theme.ColorSchemeFactory

@Composable
fun VehicleStatus(
    listener: RoutePlanListener,
    kind: PlannerItemKind?,
    battery: Float?,
    onClick: () -> Unit,
    stopIndex: Int
) {
    when(kind) {
        null -> {}
        PlannerItemKind.Battery -> {
            // A battery kind with a null level draws nothing, so the field shows no trailing
            // control.
            if (battery != null) {
                ActionButton(modifier = Modifier.padding(end = 8.dp), fraction = battery, onClick = onClick)
            }
        }
        else -> {
            IconButton(
                onClick = {
                    listener.onStopChanged(stopIndex)
                }
            ) {
                // The empty content description leaves the icon without an accessibility label.
                Icon(
                    painter = painterResource(kind.icon), "",
                    modifier = Modifier.size(18.dp),
                    tint = ColorSchemeFactory.lazyColorScheme.current.gray.icon,
                )
            }
        }
    }
}
