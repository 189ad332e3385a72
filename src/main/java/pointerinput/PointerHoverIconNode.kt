/*
 * Keeps a hovered flag from hover enter and exit events and picks which node's icon reaches the
 * PointerIconSetter found through g2.g_2.a. On enter, a node that does not override its
 * descendants first checks for a hovered descendant, then updateIcon prefers the icon of a
 * hovered, overriding ancestor over its own. On exit, a hovered ancestor recomputes the icon, or
 * the icon is cleared with null. The finder classes read the hovered flag during these traversals.
 */
package pointerinput

import app.usecases.KeyCodeDecoder
import androidx.compose.ui.platform.d2_2
import pointerinput.p_2
import pointerinput.r_2
import g2.e1_2
import g2.l1_2
import kotlin.jvm.internal.Ref

/**
 * Pointer input node that tracks hover enter and exit events and sets the pointer icon
 * of the hovered node.
 */
class PointerHoverIconNode(
    var icon: PointerIcon,
    var overrideDescendants: Boolean,
) : androidx.compose.ui.e_2.c_2(), l1_2, e1_2, g2.f_2 {
    val traceName: String = "androidx.compose.ui.input.pointer.PointerHoverIcon"
    var hovered = false

    override fun F(): Any {
        return this.traceName
    }

    override fun T(event: p_2, pass: r_2, time: Long) {
        // Event type 4 is a hover enter, 5 a hover exit.
        if (pass == r_2.Main) {
            if (equalInts(event.d, 4)) {
                hovered = true
                onHoverEnter()
            } else if (equalInts(event.d, 5)) {
                // hovered is cleared before onHoverExit, so the ancestor search no longer counts
                // this node as hovered.
                hovered = false
                onHoverExit()
            }
        }
    }

    /**
     * i1 resets hover state exactly as a hover exit event does.
     */
    override fun i1() {
        hovered = false
        onHoverExit()
    }

    override fun T0() { }

    override fun j0() { }

    override fun c0() { }

    override fun r0() { }

    fun updateIcon() {
        val result = Ref.ObjectRef<PointerHoverIconNode?>()
        KeyCodeDecoder.traverseAncestors(this, HoverDescendantFinder(result))
        val descendant = result.element
        // With no hovered, overriding ancestor found, this node's own icon is used.
        val currentIcon = descendant?.icon ?: icon
        val hoverIconModifierNode = g2.g_2.a(this, d2_2.r_3) as PointerIconSetter?
        hoverIconModifierNode?.setIcon(currentIcon)
    }

    fun onHoverExit() {
        val result = Ref.ObjectRef<PointerHoverIconNode?>()
        KeyCodeDecoder.traverseAncestors(this, HoverAncestorFinder(result))
        val ancestor = result.element
        // HoverAncestorFinder keeps the first hovered ancestor, replaced only by a later hovered
        // one that overrides descendants.
        if (ancestor != null) {
            ancestor.updateIcon()
        } else {
            val hoverIconModifierNode2 = g2.g_2.a(this, d2_2.r_3) as PointerIconSetter?
            hoverIconModifierNode2?.setIcon(null)
        }
    }

    override fun Q0(): Boolean = false

    /** Sets the icon to either this or a hovering child's icon, depending on overrideDescendants. */
    fun onHoverEnter() {
        val proceed = Ref.BooleanRef()
        proceed.element = true
        // Without overriding, a hovered descendant cancels the traversal and clears proceed, so
        // its icon stays in place.
        if (!overrideDescendants) {
            KeyCodeDecoder.traverseDescendants(this, HoverTraversalCanceller(proceed))
        }
        if (proceed.element) {
            updateIcon()
        }
    }
}
