/*
 * Reads the gray ruler color from the current scheme; composable, so callable only during
 * composition.
 */
package app.stationedit

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

// Tint of the delete icon button
object DeleteDescriptionLambda {

    @Composable
    operator fun invoke(): Color {
        return ColorSchemeFactory.lazyColorScheme.current.gray.ruler
    }
}
