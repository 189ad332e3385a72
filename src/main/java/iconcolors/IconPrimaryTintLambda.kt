/*
 * Composable call returning the current scheme's primary icon tint, converted through toCompose.
 */
package iconcolors

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory

object IconPrimaryTintLambda {
    @Composable
    operator fun invoke() = ColorSchemeFactory.lazyColorScheme.current.icon.tint.primary.toCompose
}
