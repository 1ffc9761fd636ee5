/*
 * Modifier element that builds a SizedLayoutNode and later refreshes it. It copies the anchors and
 * the threshold block into the node and always sets the orientation to vertical. update rewrites
 * the same three fields that create sets, so both paths leave a node in the same state.
 */
package tormevan.core.ui.components

import app.intercom.compose.SizedLayoutNode
import widgets.DragAnchors

import gestures.DragOrientation

import effects.EffectBlock

import node.NodeElement

import ui.ModifierNode

internal class DraggableAnchorsElement<T>(
    private val anchors: DragAnchors,
    private val thresholds: EffectBlock,
) : NodeElement() {
    override fun create(): ModifierNode =
        SizedLayoutNode().also {
            it.measureState = anchors
            it.contentLambda = thresholds
            it.scrollState = DragOrientation.Vertical
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DraggableAnchorsElement<*>) return false
        // Anchors compare by equality, but thresholds compare only by identity, so a new but
        // equivalent block counts as different.
        return anchors == other.anchors && thresholds === other.thresholds
    }

    override fun hashCode(): Int {
        var accumulator = anchors.hashCode()
        accumulator = 31 * accumulator + thresholds.hashCode()
        // Orientation is fixed, so this term is the same in every instance.
        accumulator = 31 * accumulator + DragOrientation.Vertical.hashCode()
        return accumulator
    }

    /**
     * The cast is unchecked: a node of another type throws ClassCastException.
     */
    override fun update(node: ModifierNode) {
        (node as SizedLayoutNode).let {
            it.measureState = anchors
            it.contentLambda = thresholds
            it.scrollState = DragOrientation.Vertical
        }
    }
}
