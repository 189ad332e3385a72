/*
 * Returns the gray ruler color from the current scheme, callable only during composition.
 */
package app.stationedit

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

object TitleTextLambda {

    @Composable
    operator fun invoke(): Color {
        return ColorSchemeFactory.lazyColorScheme.current.gray.ruler
    }
}
