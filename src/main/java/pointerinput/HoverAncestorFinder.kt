package pointerinput

import kotlin.jvm.internal.Ref

/** Stores the first hovered node visited in `result`; after that, a later hovered node
 * replaces it only if it overrides its descendants.
 */
class HoverAncestorFinder(private val result: Ref.ObjectRef<PointerHoverIconNode?>) :
    (PointerHoverIconNode) -> Boolean {
    /**
     * Always returns true, so every ancestor is visited.
     */
    override fun invoke(node: PointerHoverIconNode): Boolean {
        if (result.element == null && node.hovered) {
            result.element = node
        } else if (result.element != null &&
            node.overrideDescendants &&
            node.hovered
        ) {
            result.element = node
        }

        return true
    }
}
