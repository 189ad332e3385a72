/*
 * Returns the theme's unselected navigation tab text colour when called inside a composition. It
 * has the shape of a function of a Composer and a change mask that returns Any.
 */
package com.lorravo.feature.home.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.theme.ColorSchemeFactory

 class ThemeTextStyleLambda11 : Function2<Composer, Int, Any> {
    companion object {
        /**
         * Shared instance, so callers need not create their own.
         */
        val INSTANCE = ThemeTextStyleLambda11()
    }
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int): Any {
        // The start and end group calls must pair around the read to keep the composer's groups
        // balanced.
        composer.startReplaceableGroup(-1015883182)
        val result = (composer.consume(ColorSchemeFactory.lazyColorScheme).colors().text.navigation.tab.unselected)
        composer.endReplaceableGroup()
        return result
    }

}
