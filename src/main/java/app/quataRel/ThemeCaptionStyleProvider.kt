/*
 * Yields the same gray shade800 of the current lazy scheme as the body provider.
 */
package app.quataRel

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory

object ThemeCaptionStyleProvider {

  @Composable
  operator fun invoke() = ColorSchemeFactory.lazyColorScheme.current.gray.shade800
}
