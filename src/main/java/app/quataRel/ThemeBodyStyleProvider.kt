/*
 * Yields gray shade800 from the current lazy colour scheme and is readable only during
 * composition.
 */
package app.quataRel

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory

object ThemeBodyStyleProvider {

  @Composable
  operator fun invoke() = ColorSchemeFactory.lazyColorScheme.current.gray.shade800
}
