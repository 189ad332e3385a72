/*
 * Constraint block that places an element below firstRef and horizontally between secondRef's end
 * and thirdRef's start.
 */
package app.schedule

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBottomAnchors(
    val firstRef: ConstrainedLayoutReference,
    val secondRef: ConstrainedLayoutReference,
    val thirdRef: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {
    /**
     * No bottom link is set, so only the top edge fixes the vertical position.
     */
    override fun invoke(left: ConstrainScope) {
        left.top.linkTo(firstRef.bottom)
        left.start.linkTo(secondRef.end)
        left.end.linkTo(thirdRef.start)
    }
}
