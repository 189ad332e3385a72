/*
 * Transition spec callback that ignores the segment and returns the same offset animation spec for
 * every segment, opening and closing an empty replaceable group on the way.
 */
package app.ui

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Offset

class OffsetStateLambda(val offsetState: FiniteAnimationSpec<Offset>) :
    (Transition.Segment<*>, Composer, Int) -> FiniteAnimationSpec<Offset> {
    override fun invoke(segment: Transition.Segment<*>, composer: Composer, changed: Int): FiniteAnimationSpec<Offset> {
        // Start and end must stay paired so the composer's group nesting balances.
        composer.startReplaceableGroup(1680643292)
        composer.endReplaceableGroup()
        return offsetState
    }
}
