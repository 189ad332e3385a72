/*
 * Composable function object that returns the theme's light blue primary colour when isDark and
 * gray secondary otherwise, read from LocalColors on each call.
 */
package app.map.marker

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.LocalColors

class TextColorLambda(private val isDark: Boolean): @Composable () -> Color {

    @Composable
    override fun invoke(): Color {
        return if (isDark) {
            LocalColors.current.lightBlue.primary
        } else {
            LocalColors.current.gray.secondary
        }
    }
}
