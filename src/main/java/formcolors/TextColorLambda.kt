/*
 * Composable call returning the current scheme's icon text color, converted through toCompose.
 */
package formcolors

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory

object TextColorLambda {
    @Composable
    operator fun invoke() = ColorSchemeFactory.lazyColorScheme.current.icon.text.color.toCompose
}
