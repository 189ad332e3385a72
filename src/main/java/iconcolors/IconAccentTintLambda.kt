/*
 * Composable call returning the current scheme's accent icon tint, converted through toCompose.
 */
package iconcolors

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory

object IconAccentTintLambda {
    @Composable
    operator fun invoke() = ColorSchemeFactory.lazyColorScheme.current.icon.tint.accent.toCompose
}
