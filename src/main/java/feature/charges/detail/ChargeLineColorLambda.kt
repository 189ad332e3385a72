/*
 * Supplies a composable lambda that reads the theme's warning status icon color each time it runs,
 * so it follows the current scheme.
 */
package feature.charges.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

fun ChargeLineColorLambda(): @Composable () -> Color {
    return {
        ColorSchemeFactory.lazyColorScheme.current.icon.status.warning
    }
}
