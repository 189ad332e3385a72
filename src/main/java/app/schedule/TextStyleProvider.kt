/*
 * Opens a replaceable group with its own fixed key, consumes LocalAppTheme from the composer, and
 * returns colors.text as the TextStyle. It closes the group before returning so the start and end
 * stay balanced, and one static instance is reused.
 */
package app.schedule

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.text.TextStyle
import kotlin.jvm.internal.Lambda
import theme.LocalAppTheme

class TextStyleProvider : Lambda<TextStyle>(2), (Composer, Int) -> TextStyle {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int): TextStyle {
        composer.startReplaceableGroup(1718797665)
        val style = composer.consume(LocalAppTheme).colors.text
        composer.endReplaceableGroup()
        return style
    }

    companion object {
        @JvmField
        val instance = TextStyleProvider()
    }
}
