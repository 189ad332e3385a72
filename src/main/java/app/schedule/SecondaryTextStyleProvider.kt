/*
 * A lambda in the shape of a composable: it opens its own replaceable group, reads LocalAppTheme
 * through the composer, and returns the theme's colors.text style. The start and end calls must
 * stay paired, and one static instance is shared.
 */
package app.schedule

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.text.TextStyle
import kotlin.jvm.internal.Lambda
import theme.LocalAppTheme

class SecondaryTextStyleProvider : Lambda<TextStyle>(2), (Composer, Int) -> TextStyle {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int): TextStyle {
        composer.startReplaceableGroup(-528087482)
        val style = composer.consume(LocalAppTheme).colors.text
        composer.endReplaceableGroup()
        return style
    }

    companion object {
        @JvmField
        val instance = SecondaryTextStyleProvider()
    }
}
