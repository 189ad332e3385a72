/*
 * Holds one network price component whose corner shape depends on where it sits in a stacked list.
 * isTop and isBottom decide which corners of a 4 percent rounded shape stay rounded, so
 * neighbouring items meet along square edges. The color comes from the caller.
 */
package app.pricing.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.Color as Color2
import text.Text

data class NetworkPriceComponentsViewModel(
    private val backgroundColor: @Composable () -> Color2,
    val percent: Float,
    override val title: Text,
    override val amount: Text,
    val isTop: Boolean,
    val isBottom: Boolean
) : PriceComponentViewModel {
    /**
     * Returns the caller's lambda unchanged, so the color is resolved only when it is composed.
     */
    override val icon: @Composable () -> Color2
        get() = backgroundColor
    /**
     * Computed once at construction from isTop and isBottom. For example, with three items the
     * first (isTop only) gets rounded top corners, the middle (both false) gets square corners,
     * and the last (isBottom only) gets rounded bottom corners. A lone item has both flags true
     * and is rounded on every corner.
     */
    override val shape: Shape = when {
        // only one
        isTop && isBottom -> RoundedCornerShape(4)

        // first, top rounded corner
        isTop -> RoundedCornerShape(4).copy(
            bottomEnd = ZeroCornerSize,
            bottomStart = ZeroCornerSize
        )

        // last, bottom rounded corner
        isBottom -> RoundedCornerShape(4).copy(
            topStart = ZeroCornerSize,
            topEnd = ZeroCornerSize
        )

        // in-between
        else -> RoundedCornerShape(ZeroCornerSize)
    }
}
