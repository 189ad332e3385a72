package login

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.graphics.Color2
import app.theme.ColorSchemeFactory

/** Content of the login button while both fields are valid. */
object EnabledButtonContent : (Composer, Int) -> Color2 {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int): Color2 {
        // The group key must stay fixed, since Compose matches groups by key between
        // recompositions.
        composer.startReplaceableGroup(-691186269)
        return com.adapty.a_2.a(composer, composer.consume(ColorSchemeFactory.LocalColorScheme).enabledButton.content)
    }
}
