/*
 * Reads the badge color from the form container of the current lazy color scheme, so it must be
 * called from a composable context.
 */
package carousel

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

object CarouselColorLambda {
    @Composable
    operator fun invoke(): Color {
        return ColorSchemeFactory.lazyColorScheme.current.container.form.badge
    }
}
