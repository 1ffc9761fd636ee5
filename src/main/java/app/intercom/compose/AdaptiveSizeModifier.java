/*
 * Measures and places a switch-style thumb as a square child whose size and horizontal offset
 * follow the pressed and checked flags and a check on whether the child has content. measure works
 * out a target size and offset in pixels. While a size animation exists, its current value sets
 * the child's size. measure also launches coroutine tasks on the node scope to retarget the size
 * and offset animations when their targets differ. The first measured targets are kept in the
 * initial fields, and placement goes to a ScrollDrawFunction built from the measured child and the
 * computed offset.
 */
package app.intercom.compose;

import animation.AnimatedFloat;
import collections.EmptyMap;
import coroutines.Launcher;
import interaction.ToggleSource;
import layout.MeasurableNode;
import layout.MeasureOutcome;
import layout.MeasuringScope;
import layout.PlacedItem;
import node.IntrinsicDefaults;
import node.IntrinsicScope;
import node.MeasuringNode;
import tormevan.core.ui.components.SwitchKt;
import ui.NodeBase;
import unit.Bounds;
import unit.BoundsBuilder;
import unit.Failures;

public final class AdaptiveSizeModifier extends NodeBase implements MeasuringNode {
    public ToggleSource interactionSource;
    /**
     * Read only during measure, where it picks the thumb size and whether the offset uses the end
     * position.
     */
    public boolean checked;
    /**
     * Takes priority over checked in both the size and the offset choice in measure.
     */
    public boolean pressed;
    public AnimatedFloat offsetAnimation;
    public AnimatedFloat sizeAnimation;
    /**
     * NaN means "not yet measured": measure fills both initial fields from its first computed size
     * and offset and never overwrites them after that.
     */
    public float initialOffset = Float.NaN;
    public float initialSize = Float.NaN;

    @Override
    public final boolean autoInvalidates() {
        return false;
    }

    @Override
    public final void onAttached() {
        // Starts AttachTask in this node's coroutine scope once the node is attached, passing this
        // node to the task.
        Launcher.launch(nodeScope(), null, 0, new AttachTask(this, null), 3);
    }

    @Override
    public final MeasureOutcome measure(MeasuringScope scope, MeasurableNode measurable, long constraints) {
        boolean hasContent;
        // The child counts as having content only when both its intrinsic height at the maximum
        // width and its intrinsic width at the maximum height are nonzero; if either is zero,
        // hasContent is false.
        if (measurable.intrinsicHeight(Bounds.maxWidth(constraints)) != 0 && measurable.intrinsicWidth(Bounds.maxHeight(constraints)) != 0) {
            hasContent = true;
        } else {
            hasContent = false;
        }
        // Target size in pixels: ThumbDiameter + 2 while pressed, ThumbSize when unpressed,
        // unchecked and without content, and ThumbDiameter in every other case.
        float thumbSize = scope.toPixels(this.pressed ? SwitchKt.ThumbDiameter + 2 : (!hasContent && !this.checked) ? SwitchKt.ThumbSize : SwitchKt.ThumbDiameter);
        AnimatedFloat sizeAnim = this.sizeAnimation;
        // While a size animation exists, its current value rather than its target decides the
        // measured size; the float is truncated toward zero, so 23.8 becomes 23.
        int pixelSize = (int) (sizeAnim != null ? ((Number) sizeAnim.currentValue()).floatValue() : thumbSize);
        // The expression is zero exactly when pixelSize is negative, so only a negative size
        // reaches the failure call.
        if (((pixelSize < 0 ? 0 : 1) & (pixelSize >= 0 ? 1 : 0)) == 0) {
            Failures.illegalArgument("width and height must be >= 0");
        }
        // Equal minimum and maximum in both directions force the child into a pixelSize square.
        PlacedItem placed = measurable.measure(BoundsBuilder.of(pixelSize, pixelSize, pixelSize, pixelSize));
        // Default offset: thumbSize is converted back to density units, subtracted from
        // TrackHeight, halved and then converted to pixels.
        float offset = scope.toPixels((SwitchKt.TrackHeight - scope.toDensity(thumbSize)) / 2.0f);
        // End position: TrackWidth minus ThumbDiameter minus ThumbPadding, in pixels.
        float endOffset = scope.toPixels((SwitchKt.TrackWidth - SwitchKt.ThumbDiameter) - SwitchKt.ThumbPadding);
        boolean isPressed = this.pressed;
        // Pressed and checked sits 2 units before the end, pressed and unchecked sits 2 units from
        // the start, and unpressed checked uses the end. Unpressed unchecked keeps the default
        // from above.
        if (isPressed && this.checked) {
            offset = endOffset - scope.toPixels(2);
        } else if (isPressed && !this.checked) {
            offset = scope.toPixels(2);
        } else if (this.checked) {
            offset = endOffset;
        }
        AnimatedFloat sizeTarget = this.sizeAnimation;
        Float targetSize;
        if (sizeTarget != null) {
            targetSize = (Float) sizeTarget.targetState.getValue();
        } else {
            targetSize = null;
        }
        // A size task is launched only when there is no size animation yet or its target differs
        // from thumbSize, so repeated measures in the same state do not start new tasks.
        if (targetSize == null || targetSize.floatValue() != thumbSize) {
            Launcher.launch(nodeScope(), null, 0, new SizeAnimationTask(this, thumbSize, null), 3);
        }
        AnimatedFloat offsetTarget = this.offsetAnimation;
        Float targetOffset;
        if (offsetTarget != null) {
            targetOffset = (Float) offsetTarget.targetState.getValue();
        } else {
            targetOffset = null;
        }
        // The offset follows the same rule: a task is launched only for a missing animation or a
        // changed target.
        if (targetOffset == null || targetOffset.floatValue() != offset) {
            Launcher.launch(nodeScope(), null, 0, new OffsetAnimationTask(this, offset, null), 3);
        }
        // First measurement: start from the computed values
        if (Float.isNaN(this.initialSize) && Float.isNaN(this.initialOffset)) {
            this.initialSize = thumbSize;
            this.initialOffset = offset;
        }
        // The placement block captures the measured child and this pass's offset, not the animated
        // values.
        ScrollDrawFunction placement = new ScrollDrawFunction(placed, this, offset);
        // Reports a pixelSize square with no alignment lines, matching the constraints given to
        // the child.
        return scope.layoutResult(pixelSize, pixelSize, EmptyMap.INSTANCE, placement);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, MeasurableNode measurable, int size) {
        // All four intrinsic measurements hand this node, the scope and the child to
        // IntrinsicDefaults unchanged.
        return IntrinsicDefaults.minIntrinsicWidth(this, scope, measurable, size);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, MeasurableNode measurable, int size) {
        return IntrinsicDefaults.minIntrinsicHeight(this, scope, measurable, size);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, MeasurableNode measurable, int size) {
        return IntrinsicDefaults.maxIntrinsicWidth(this, scope, measurable, size);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, MeasurableNode measurable, int size) {
        return IntrinsicDefaults.maxIntrinsicHeight(this, scope, measurable, size);
    }
}
