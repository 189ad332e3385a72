/*
 * Compose color lambda that reads the color scheme from its composition local and returns the
 * disabled-button content color.
 */
package login

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import app.theme.ColorSchemeFactory

/** Content of the login button while a field is not valid. */
object DisabledButtonContent : (Composer, Int) -> Color {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int): Color {
        // The group is ended inside also, after consume has read the value, so start and end stay
        // paired on the return path.
        composer.startReplaceableGroup(438860524)
        return composer.consume(ColorSchemeFactory.LocalColorScheme).disabledButton.content
            .also { composer.endReplaceableGroup() }
    }
}
