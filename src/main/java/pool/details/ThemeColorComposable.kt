/*
 * Composable that reads the medium gray from the current lazily provided color scheme.
 */
package pool.details

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory

@Composable
fun ThemeColorComposable() = ColorSchemeFactory.lazyColorScheme.current.getGray().medium
