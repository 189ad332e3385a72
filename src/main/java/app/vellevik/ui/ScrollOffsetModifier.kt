/*
 * Applies vertical scrolling tied to the given ScrollState. It is written as a function of a
 * Modifier and the current Composer, and the call is wrapped in a replaceable group so its
 * composition slots stay grouped.
 */
package app.vellevik.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState

class ScrollOffsetModifier(val scrollState: ScrollState) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(p1: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceableGroup(-1366205027)
        val result = p1.verticalScroll(scrollState)
        composer.endReplaceableGroup()
        return result
    }
}
