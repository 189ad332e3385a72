/*
 * Returns the gray icon color of the current color scheme during composition.
 */
package app.roadmap

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory

internal object CarLabelContent {
    @Composable
    operator fun invoke() = ColorSchemeFactory.lazyColorScheme.current.gray.icon
}
