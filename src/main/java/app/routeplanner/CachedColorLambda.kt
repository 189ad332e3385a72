/*
 * Wraps a fixed Color as a function that ignores its Composer and Int arguments.
 */
package app.routeplanner

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

class CachedColorLambda(private val color: Color) : (Composer?, Int) -> Color {
    override fun invoke(
        it: Composer?,
        unused: Int
    ): Color {
        return color
    }
}
