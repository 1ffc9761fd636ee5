/*
 * Modifier element that binds an AdaptiveSizeModifier node to a switch's interaction source and
 * checked flag. create seeds a fresh node with both values and NaN as the last offset and width.
 * update writes the new values into an existing node and forces re-measurement when checked has
 * flipped. It also creates the width and offset animatables lazily, once the node has recorded
 * real values. equals and hashCode use exactly the two constructor fields.
 */
package tormevan.core.ui.components

import app.intercom.compose.AdaptiveSizeModifier

import animation.AnimationUtils2

import interaction.ToggleSource

import node.NodeElement
import node.NodeInvalidation

import ui.ModifierNode

internal class ThumbElement(
    private val interactionSource: ToggleSource,
    private val checked: Boolean
) : NodeElement() {

    override fun create(): ModifierNode {
        return AdaptiveSizeModifier().apply {
            this.constraints = interactionSource
            this.isLeading = checked
            // NaN marks "no value recorded yet"; update checks isNaN before it builds any
            // animatable.
            this.lastOffset = Float.NaN
            this.lastWidth = Float.NaN
        }
    }

    override fun update(node: ModifierNode) {
        (node as AdaptiveSizeModifier).let {
            it.constraints = interactionSource

            // This runs before the assignment below, so the node still holds the old value. For
            // example, stored false with checked true triggers invalidation.
            if (it.isLeading != checked) {
                NodeInvalidation.invalidateMeasurement(it)
            }
            it.isLeading = checked

            // The animatable is created at most once, and only after lastWidth is no longer NaN,
            // so it starts from the last recorded width.
            if (it.widthAnimatable == null && !it.lastWidth.isNaN()) {
                it.widthAnimatable = AnimationUtils2.animatable(it.lastWidth)
            }
            // The offset follows the same rule: it is created once, from the last recorded offset.
            if (it.offsetAnimatable == null && !it.lastOffset.isNaN()) {
                it.offsetAnimatable = AnimationUtils2.animatable(it.lastOffset)
            }
        }
    }

    override fun hashCode(): Int {
        var result = interactionSource.hashCode()
        result = 31 * result + checked.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThumbElement) return false

        if (interactionSource != other.interactionSource) return false
        if (checked != other.checked) return false

        return true
    }

    override fun toString(): String {
        return "ThumbElement(interactionSource=$interactionSource, checked=$checked)"
    }
}
