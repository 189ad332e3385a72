/*
 * Reads and spreads focus state over a Compose modifier-node tree using kind bit masks.
 * findFocusState looks first at a node and its delegates, then depth first below it, and returns
 * the first Active, ActiveParent or Captured state it meets, or Inactive.
 * propagateFocusToAncestors climbs from a focus target through its layout node and each parent
 * layout, handing findFocusState's result to each focus event node it passes until another focus
 * target stops it. Both walk delegate chains the same way: a single match is followed in place,
 * and several are pushed onto an ItemVector stack.
 */
package app.ui2

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.node.LayoutNode
import collection.ItemVector
import focus.ChargeModel
import focus.IconLabelPlaceWithLabel
import font.FontWeight
import nodes.DelegatingModifierNode
import nodes.NodeTraversal
import androidx.compose.ui.text.TextStyle

// Kind bits: 0x400 marks focus target nodes, 0x1000 focus event nodes
object FocusUtils {

    fun findFocusState(focusNode: IconLabelPlaceWithLabel): ChargeModel {
        // The node itself and its delegates
        var current: Modifier.Node? = focusNode.getNode()
        // Stays null until a delegating node has two or more matching delegates, so the
        // single-delegate path allocates nothing.
        var stack: ItemVector<Modifier.Node>? = null
        while (current != null) {
            if (current is FocusTargetNode) {
                val state = current.focusState
                when (state) {
                    // Only these three states count as focused; any other state lets the search
                    // carry on to the next candidate.
                    ChargeModel.Active, ChargeModel.ActiveParent, ChargeModel.Captured -> return state
                    else -> {}
                }
            } else if (current.kindSet and 0x400 != 0 && current is DelegatingModifierNode) {
                // Counts delegates carrying the focus target bit. Example: delegates A (match), B
                // (no), C (match) set current to A, then on C push A and C and clear current, so
                // count ends at 2 and both are left for popNode.
                var count = 0
                var delegate = current.delegate
                while (delegate != null) {
                    if (delegate.kindSet and 0x400 != 0) {
                        count++
                        if (count == 1) {
                            current = delegate
                        } else {
                            if (stack == null) {
                                stack = ItemVector(arrayOfNulls<Modifier.Node>(16))
                            }
                            if (current != null) {
                                stack.add(current)
                                current = null
                            }
                            stack.add(delegate)
                        }
                    }
                    delegate = delegate.child
                }
                // With exactly one match, current already points at it, so the loop restarts on it
                // without touching the stack.
                if (count == 1) {
                    continue
                }
            }
            // Reached after an unfocused target, a node without the bit, or a delegating node with
            // zero or several matches; the loop ends once popNode yields null.
            current = NodeTraversal.popNode(stack)
        }

        // Then the children, depth first
        check(focusNode.getNode().isAttached) { "visitChildren called on an unattached node" }
        // Pending chain heads for the depth-first phase; taking from the end makes it last in,
        // first out.
        val branches = ItemVector(arrayOfNulls<Modifier.Node>(16))
        val firstChild = focusNode.getNode().child
        if (firstChild == null) {
            NodeTraversal.addChildNodes(branches, focusNode.getNode())
        } else {
            branches.add(firstChild)
        }
        while (branches.isNotEmpty()) {
            val branch = branches.removeAt(branches.size - 1)
            // Without 0x400 in the aggregate, this chain holds no focus target, so only what
            // addChildNodes adds for it is searched.
            if (branch.aggregateChildKindSet and 0x400 == 0) {
                NodeTraversal.addChildNodes(branches, branch)
                continue
            }
            // Walks down this chain to its first node carrying the focus target bit.
            var child: Modifier.Node? = branch
            while (child != null) {
                if (child.kindSet and 0x400 != 0) {
                    var target: Modifier.Node? = child
                    var targetStack: ItemVector<Modifier.Node>? = null
                    while (target != null) {
                        if (target is FocusTargetNode) {
                            val state = target.focusState
                            when (state) {
                                ChargeModel.Active, ChargeModel.ActiveParent, ChargeModel.Captured -> return state
                                else -> {}
                            }
                        } else if (target.kindSet and 0x400 != 0 && target is DelegatingModifierNode) {
                            var count = 0
                            var delegate = target.delegate
                            while (delegate != null) {
                                if (delegate.kindSet and 0x400 != 0) {
                                    count++
                                    if (count == 1) {
                                        target = delegate
                                    } else {
                                        if (targetStack == null) {
                                            targetStack = ItemVector(arrayOfNulls<Modifier.Node>(16))
                                        }
                                        if (target != null) {
                                            targetStack.add(target)
                                            target = null
                                        }
                                        targetStack.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        target = NodeTraversal.popNode(targetStack)
                    }
                    // Stops at that first focus target node, so deeper nodes of this chain and
                    // their children are neither pushed nor searched.
                    break
                }
                child = child.child
            }
        }
        // Returned when no node reached holds Active, ActiveParent or Captured, including when
        // nothing carries the bit.
        return ChargeModel.Inactive
    }

    /**
     * Ends at the next focus target above node or at the top of the layout tree.
     */
    fun propagateFocusToAncestors(node: FocusTargetNode) {
        val self = node.node
        check(self.isAttached) { "visitAncestors called on an unattached node" }
        var layout: LayoutNode? = NodeTraversal.requireLayoutNode(node)
        var current: Modifier.Node? = self
        while (layout != null) {
            // 0x1400 is 0x400 or 0x1000; a layout whose head aggregate carries neither is skipped
            // whole and the climb moves to its parent.
            if (layout.nodes.head.aggregateChildKindSet and 0x1400 != 0) {
                while (current != null) {
                    val kindSet = current.kindSet
                    if (kindSet and 0x1400 != 0) {
                        // Stop at the next focus target above this one
                        if (current !== self && kindSet and 0x400 != 0) {
                            return
                        }
                        // A node that also carries 0x400 only gets here when it is self, because
                        // the return above comes first.
                        if (kindSet and 0x1000 != 0) {
                            var eventNode: Modifier.Node? = current
                            var stack: ItemVector<Modifier.Node>? = null
                            while (eventNode != null) {
                                // Each event node gets the state findFocusState finds from it
                                // downward, so it sees focus held anywhere beneath it.
                                if (eventNode is IconLabelPlaceWithLabel) {
                                    eventNode.onFocusEvent(findFocusState(eventNode))
                                } else if (eventNode.kindSet and 0x1000 != 0 && eventNode is DelegatingModifierNode) {
                                    var count = 0
                                    var delegate = eventNode.delegate
                                    while (delegate != null) {
                                        if (delegate.kindSet and 0x1000 != 0) {
                                            count++
                                            if (count == 1) {
                                                eventNode = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = ItemVector(arrayOfNulls<Modifier.Node>(16))
                                                }
                                                if (eventNode != null) {
                                                    stack.add(eventNode)
                                                    eventNode = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                eventNode = NodeTraversal.popNode(stack)
                            }
                        }
                    }
                    current = current.parent
                }
            }
            // Moves to the parent layout and resumes at its tail, climbing through parent links
            // from there.
            layout = layout.parent
            current = layout?.nodes?.tail
        }
    }
}
