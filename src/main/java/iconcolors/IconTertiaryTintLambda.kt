/*
 * Composable call returning the current scheme's tertiary icon tint, converted through toCompose.
 */
package iconcolors

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory

object IconTertiaryTintLambda {
    @Composable
    operator fun invoke() = ColorSchemeFactory.lazyColorScheme.current.icon.tint.tertiary.toCompose
}
