package planner

import app.theme.ColorSchemeFactory
import com.adapty.a_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi

/**
 * Composable lambda returning the button icon text color from the current scheme.
 */
object MapThemeIconColor : Function2<Composer, Int, Any> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, int32: Int): Any {
        composer.startReplaceableGroup(-56669623)
        return a_2.a(composer, composer.consume(ColorSchemeFactory.lazyColorScheme).button.icon.text.color)
    }
}
