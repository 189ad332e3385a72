package pointerinput

import g2.k1_2
import kotlin.jvm.internal.Ref

/** Stores each hovered node visited in `result`. The subtree of a hovered node with
    overrideDescendants=true is skipped, so by the end of traversal `result` holds the
    last hovered node reached. */
class HoverTargetFinder(private val result: Ref.ObjectRef<PointerHoverIconNode?>) :
    (PointerHoverIconNode) -> k1_2 {
    override fun invoke(node: PointerHoverIconNode): k1_2 {
        var traversal = k1_2.ContinueTraversal
        // Every hovered node replaces the earlier result. Skipping an overriding node's subtree
        // stops its descendants from replacing it.
        if (node.hovered) {
            result.element = node
            if (node.overrideDescendants) {
                traversal = k1_2.SkipSubtreeAndContinueTraversal
            }
        }
        return traversal
    }
}
