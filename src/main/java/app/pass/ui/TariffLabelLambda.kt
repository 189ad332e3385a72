/*
 * Supplies a composable lambda returning the tariff color from the scheme's amber group.
 */
package app.pass.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

internal object TariffLabelLambda {
    val instance: @Composable () -> Color = {
        ColorSchemeFactory.lazyColorScheme.current.amber.tariff
    }
}
