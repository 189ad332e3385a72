/*
 * Returns the theme's selected navigation tab text colour when called inside a composition. The
 * value comes back as Any, so callers cast it to a colour.
 */
package com.lorravo.feature.home.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.theme.ColorSchemeFactory

 object ThemeTextStyleLambda2: Function2<Composer, Int, Any> {

    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int): Any {
        // The start and end group calls must pair around the read.
        composer.startReplaceableGroup(-768520011)
        val result = (composer.consume(ColorSchemeFactory.lazyColorScheme).colors().text.navigation.tab.selected)
        composer.endReplaceableGroup()
        return result

    }

 }
