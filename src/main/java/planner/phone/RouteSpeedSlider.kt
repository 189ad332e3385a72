/*
 * Hosts the UI frame at full size with a bottom padding derived from the sheet offset. With no
 * sheet state the padding is zero.
 */
package planner.phone

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.route.planner.RoutePlannerViewModel
import app.ui.RatingState
import app.ui.intToDp

@Composable
fun speedSlider(
    listener: RoutePlannerViewModel,
    state: RatingState?,
    width: Float,
    maxWidth: Float,
) {
    val zero = if (state == null) 0f else {
        // Height between the sheet offset and maxWidth, clamped to 0..width; for example maxWidth
        // 800, offset 500 and width 400 give 300.
        val dp = (maxWidth - state.offset.value).coerceAtMost(width).coerceAtLeast(0f)
        // Converted through intToDp, then reduced by 20; the coerceAtLeast below turns any
        // negative result into zero padding.
        intToDp(dp).value - 20f
    }
    UiFrameHost.hostUiFrame(
        Modifier.fillMaxSize().padding(0.dp, 0.dp, 0.dp, zero.coerceAtLeast(0f).dp),
        listener,
    )
}
