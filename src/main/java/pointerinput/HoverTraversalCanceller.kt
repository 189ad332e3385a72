package pointerinput

import g2.k1_2
import kotlin.jvm.internal.Ref

/** Cancels the traversal at the first hovered node and clears `proceed`, so that the
 * caller does not set its own icon.
 */
class HoverTraversalCanceller(private val proceed: Ref.BooleanRef) : (PointerHoverIconNode) ->
k1_2 {
    override fun invoke(node: PointerHoverIconNode): k1_2 {
        // Stops at the first hovered descendant, so later nodes are never checked.
        if (node.hovered) {
            proceed.element = false
            return k1_2.CancelTraversal
        }
        return k1_2.ContinueTraversal
    }
}
