package app.quataRel

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory

/**
 * Resolves the colour at composition time from the current colour scheme, so it follows theme
 * changes.
 */
object ThemeStyleProvider {

  @Composable
  operator fun invoke() = ColorSchemeFactory.lazyColorScheme.current.lightBlue.shade700
}

/** The colour of the section's add-connector icon, the same as its add-method icon. */
val PlusIconComposable = ThemeStyleProvider
