/*
 * Composable call returning the primary icon tint, the same value IconPrimaryTintLambda reads.
 */
package iconcolors

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory

object PrimaryIconTintLambda {
    @Composable
    operator fun invoke() = ColorSchemeFactory.lazyColorScheme.current.icon.tint.primary.toCompose
}
