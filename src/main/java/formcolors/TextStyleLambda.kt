/*
 * Composable call returning the current scheme's button container form text value, converted
 * through toCompose.
 */
package formcolors

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory

object TextStyleLambda {
    @Composable
    operator fun invoke() = ColorSchemeFactory.lazyColorScheme.current.button.container.form.text.toCompose
}
