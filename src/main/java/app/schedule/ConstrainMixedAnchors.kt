/*
 * Constraint block that takes the vertical extent from ref and the horizontal extent from
 * otherRef, so the element sits where ref's row crosses otherRef's column.
 */
package app.schedule

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainMixedAnchors(
    val ref: ConstrainedLayoutReference,
    val otherRef: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {
    override fun invoke(left: ConstrainScope) {
        left.top.linkTo(ref.top)
        left.bottom.linkTo(ref.bottom)
        left.start.linkTo(otherRef.start)
        left.end.linkTo(otherRef.end)
    }
}
