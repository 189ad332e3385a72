package pointerinput

import kotlin.jvm.internal.Ref

/** Stores in `result` the last visited node that is hovered and has
 * overrideDescendants=true.
 */
class HoverDescendantFinder(private val result: Ref.ObjectRef<PointerHoverIconNode?>) :
    (PointerHoverIconNode) -> Boolean {
    override fun invoke(node: PointerHoverIconNode): Boolean {
        // Nodes that do not match leave result unchanged, so a null result means none matched.
        if (node.overrideDescendants && node.hovered) {
            result.element = node
        }

        // Always true, so traversal never stops early.
        return true
    }
}
