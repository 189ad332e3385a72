/*
 * Returns the black scheme's secondary text color, which is read during composition.
 */
package app.filter.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

class SecondaryColorLambda {
    @Composable
    fun invoke(): Color = ColorSchemeFactory.lazyColorScheme.current.black.text.secondary
}
