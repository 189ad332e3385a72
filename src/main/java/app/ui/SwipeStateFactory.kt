/*
 * A zero-argument factory that builds a new RatingState on each call from the stored target value,
 * animation spec and dismiss predicate.
 */
package app.ui

import androidx.compose.animation.core.AnimationSpec
import app.ui.RatingState

class SwipeStateFactory(
    val target: SheetValue,
    val offset: AnimationSpec<Float>,
    val canDismiss: (SheetValue) -> Boolean
) : Function0<RatingState> {

    override fun invoke(): RatingState {
        return RatingState(target, offset, canDismiss)
    }
}
