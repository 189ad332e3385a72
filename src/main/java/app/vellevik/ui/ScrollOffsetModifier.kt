package app.vellevik.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import h0.u1_2
import h0.v1_2

class ScrollOffsetModifier(val scrollState: v1_2) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(p1: Modifier, composer: Composer, changed: Int): Modifier {
        // The group key must stay constant so Compose can match this group between recompositions.
        composer.startReplaceableGroup(-1366205027)
        val result = u1_2.c(p1, scrollState)
        composer.endReplaceableGroup()
        return result
    }
}
