/*
 * Composable call returning the current scheme's secondary icon tint, converted through toCompose.
 */
package iconcolors

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory

object IconSecondaryTintLambda {
    @Composable
    operator fun invoke() = ColorSchemeFactory.lazyColorScheme.current.icon.tint.secondary.toCompose
}
