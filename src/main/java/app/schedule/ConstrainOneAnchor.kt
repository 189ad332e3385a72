/*
 * Constraint block that pins an element to the parent's top and centers it horizontally within
 * ref's start and end.
 */
package app.schedule

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainOneAnchor(
    val ref: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {
    override fun invoke(left: ConstrainScope) {
        left.top.linkTo(left.parent.top)
        left.start.linkTo(ref.start)
        left.end.linkTo(ref.end)
    }
}
