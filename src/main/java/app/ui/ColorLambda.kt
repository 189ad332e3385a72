/*
 * Reads the base accent color of the current color scheme through a caller-supplied Composer. The
 * Int argument is ignored.
 */
package app.ui

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

object ColorLambda : (Composer, Int) -> Color {
    @OptIn(InternalComposeApi::class, ComposeCompilerApi::class)
    override fun invoke(composer: Composer, i: Int): Color {
        // The start and end calls must pair up around the read so that it gets its own group under
        // this fixed key.
        composer.startReplaceableGroup(477241051)
        val color = composer.consume(ColorSchemeFactory.lazyColorScheme).accentColors.base
        composer.endReplaceableGroup()
        return color
    }
}
