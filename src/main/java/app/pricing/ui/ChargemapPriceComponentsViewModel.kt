/*
 * Holds a price component's title, amount and percent, and pairs them with a constant ARGB color
 * and a shape that rounds all four corners.
 */
package app.pricing.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.Color as Color2
import text.Text

data class ChargemapPriceComponentsViewModel(
    val percent: Float,
    override val title: Text,
    override val amount: Text,
) : PriceComponentViewModel {
    /**
     * Each read returns a new composable lambda. Every such lambda yields the same constant color.
     */
    override val icon: @Composable () -> Color2
        get() = @Composable {
            androidx.compose.ui.graphics.Color(0xFF0DA2E7)
        }
    /**
     * The Int argument of RoundedCornerShape is a percent of the shape size. A new shape is built
     * on each read.
     */
    override val shape: Shape
        get() = RoundedCornerShape(4)
}
