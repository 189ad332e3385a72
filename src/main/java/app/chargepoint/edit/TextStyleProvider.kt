/*
 * Returns the current scheme's gray tone600 as a color on each invocation, despite the provider's
 * name.
 */
package app.chargepoint.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

internal val TextStyleProvider: @Composable () -> Color =
    { ColorSchemeFactory.lazyColorScheme.current.gray.tone600 }
