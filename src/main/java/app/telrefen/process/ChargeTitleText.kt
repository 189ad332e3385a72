/*
 * Supplies the theme's gray x300 color at composition, used to tint the failed charge's clock
 * icon.
 */
package app.telrefen.process

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.lazyColorScheme

internal val ChargeTitleText: @Composable () -> Color = {
		lazyColorScheme.current.gray.x300
}
