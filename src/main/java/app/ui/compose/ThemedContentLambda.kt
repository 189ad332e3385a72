/*
 * Implements the composer-level lambda shape by hand: it reads the current lazyColorScheme through
 * the composer and returns its permanent white, ignoring the changed flags.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.theme.lazyColorScheme

// Composable lambda that yields the color scheme's white color.
object ThemedContentLambda : (Composer, Int) -> Any? {
	@OptIn(InternalComposeApi::class)
	override fun invoke(composer: Composer, changed: Int): Any? {
		composer.startReplaceableGroup(95446988)
		val colorScheme = composer.consume(lazyColorScheme)
		return colorScheme.white.permanentWhite
	}
}
