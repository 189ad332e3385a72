/*
 * Constraint block that places an element under startRef and spans its horizontal bounds from the
 * parent's start to endRef's start.
 */
package app.schedule

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainTwoAnchors(
    val startRef: ConstrainedLayoutReference,
    val endRef: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {
    override fun invoke(left: ConstrainScope) {
        left.top.linkTo(startRef.bottom)
        left.start.linkTo(left.parent.start)
        left.end.linkTo(endRef.start)
    }
}
