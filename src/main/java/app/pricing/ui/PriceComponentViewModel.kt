/*
 * Contract shared by price components: title and amount text, a color resolved inside composition,
 * and a corner shape.
 */
package app.pricing.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.Color as Color2
import text.Text

interface PriceComponentViewModel {
    val amount: Text
    val title: Text
    val icon: @Composable () -> Color2
    val shape: Shape
}
