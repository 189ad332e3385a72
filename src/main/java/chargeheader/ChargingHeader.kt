package chargeheader

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import app.planner.DisplayType
import app.roadmap.showRouteContent
import app.route3.ListItem
import app.route3.StationItem
import app.selralin.VehicleListener
import controller.HeaderStyle

/**
 * The head of a selected stop's sheet: the stop drawn as in the route's plan; its laid-out height
 * (pixels) goes to [onHeaderMeasured].
 */
@Composable
fun ChargingHeader(style: HeaderStyle, state: ListItem, onHeaderMeasured: (Float) -> Unit, listener: VehicleListener) {
    val stop = state as? StationItem ?: return
    showRouteContent(Modifier.fillMaxWidth().onSizeChanged { onHeaderMeasured(it.height.toFloat()) }, null, DisplayType.ICON, listener, stop)
}
