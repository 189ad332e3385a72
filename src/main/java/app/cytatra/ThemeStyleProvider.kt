/*
 * Composable lambda that returns the components style of the current colour scheme, so it can only
 * be called during composition.
 */
package app.cytatra

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory

val themeStyleProvider = @Composable {
    ColorSchemeFactory.lazyColorScheme.current.components.style
}
