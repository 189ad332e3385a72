/*
 * Gives the primary content colour as a composable lambda, read from the current colour scheme.
 */
package app.valroria

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

val PrimaryColorLambda: @Composable () -> Color = {
    ColorSchemeFactory.lazyColorScheme.current.lightBlue.ionity
}
