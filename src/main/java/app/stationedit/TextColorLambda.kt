/*
 * Returns the gray ruler color from the current scheme; EditIconLambdas uses it for the duplicate
 * button.
 */
package app.stationedit

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

// Tint of the duplicate icon button
object TextColorLambda {

    @Composable
    operator fun invoke(): Color {
        return ColorSchemeFactory.lazyColorScheme.current.gray.ruler
    }
}
