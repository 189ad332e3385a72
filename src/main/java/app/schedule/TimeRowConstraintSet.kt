/*
 * Lays out a time row with two open and close time pairs, two arrows and two delete buttons. The
 * elements are matched by string layout ids, so the composables must carry the same ids for these
 * rules to apply. Each block pins one element to its neighbours, and the first pair acts as the
 * anchor for the second.
 */
package app.schedule

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintSetScope

object TimeRowConstraintSet : Function1<ConstraintSetScope, Unit> {
    override fun invoke(scope: ConstraintSetScope)
    {
        // Create references for the composables to constrain
        val textOpenRef = ConstrainedLayoutReference("textOpen")
        val textCloseRef = ConstrainedLayoutReference("textClose")
        val topArrowRef = ConstrainedLayoutReference("arrowTop")
        val bottomArrowRef = ConstrainedLayoutReference("arrowBottom")
        val from1Ref = ConstrainedLayoutReference("openTimeFirst")
        val from2Ref = ConstrainedLayoutReference("openTimeSecond")
        val to1Ref = ConstrainedLayoutReference("closeTimeFirst")
        val to2Ref = ConstrainedLayoutReference("closeTimeSecond")
        val remove1Ref = ConstrainedLayoutReference("deleteTop")
        val remove2Ref = ConstrainedLayoutReference("deleteBottom")

        // textOpen's end is tied to openTimeFirst's end, while openTimeFirst starts after
        // textOpen, so the two refer to each other.
        with(scope) { constrain(textOpenRef) { end.linkTo(from1Ref.end) } }
        // textClose is only anchored vertically, to closeTimeFirst's bottom.
        with(scope) { constrain(textCloseRef) { bottom.linkTo(to1Ref.bottom) } }

        with(scope) {
            constrain(from1Ref) {
                // The top and bottom both link to the top arrow's bottom with equal margins, which
                // centers this time vertically on that edge.
                start.linkTo(textOpenRef.end, margin = 8.dp)
                top.linkTo(topArrowRef.bottom, margin = 2.dp)
                bottom.linkTo(topArrowRef.bottom, margin = 2.dp)
                end.linkTo(topArrowRef.start)
            }
        }

        with(scope) {
            // The top arrow sits 1dp after openTimeFirst and is anchored vertically between the
            // tops of both first times.
            constrain(topArrowRef) {
                top.linkTo(from1Ref.top, margin = 1.dp)
                bottom.linkTo(to1Ref.top, margin = 1.dp)
                start.linkTo(from1Ref.end, margin = 1.dp)
                end.linkTo(to1Ref.end)
            }
        }

        with(scope) {
            // Both vertical anchors hang on textClose's bottom, which centers this time on that
            // edge.
            constrain(to1Ref) {
                bottom.linkTo(textCloseRef.bottom)
                top.linkTo(textCloseRef.bottom)
                start.linkTo(topArrowRef.end, margin = 8.dp)
                end.linkTo(remove1Ref.start)
            }
        }

        with(scope) {
            // deleteTop is centered vertically on closeTimeFirst and placed right after it, with
            // no end constraint.
            constrain(remove1Ref) {
                bottom.linkTo(to1Ref.bottom)
                top.linkTo(to1Ref.top)
                start.linkTo(to1Ref.end)
            }
        }

        with(scope) {
            // openTimeSecond only aligns its end with openTimeFirst and has no vertical
            // constraint.
            constrain(from2Ref) {
                end.linkTo(from1Ref.end)
            }
        }

        with(scope) {
            // Linking start and end to openTimeSecond's edges centers the bottom arrow over it
            // horizontally.
            constrain(bottomArrowRef) {
                end.linkTo(from2Ref.end, margin = 2.dp)
                start.linkTo(from2Ref.start, margin = 2.dp)
                bottom.linkTo(from2Ref.bottom, margin = 1.dp)
                top.linkTo(topArrowRef.bottom)
            }
        }

        with(scope) {
            // closeTimeSecond shares closeTimeFirst's start and lies between closeTimeFirst's
            // bottom and the bottom arrow's bottom.
            constrain(to2Ref) {
                bottom.linkTo(bottomArrowRef.bottom)
                top.linkTo(to1Ref.bottom)
                start.linkTo(to1Ref.start)
                end.linkTo(remove2Ref.start)
            }
        }

        with(scope) {
            // deleteBottom follows closeTimeSecond with zero margins and aligns only with its top.
            constrain(remove2Ref) {
                start.linkTo(to2Ref.end, margin = 0.dp)
                top.linkTo(to2Ref.top, margin = 0.dp)
            }
        }
    }
}
