/*
 * Wraps a fixed Color as a no-argument function that returns it.
 */
package app.routeplanner

import androidx.compose.ui.graphics.Color

class ColorProvider(val color: Color) : () -> Color {
    override fun invoke() =
        color
}
