/*
 * measure measures the child with the incoming constraints. On the passes the condition allows, it
 * packs the child's size, calls contentLambda with size and constraints, and hands the returned
 * anchors and target to measureState. The node then lays out at exactly the child's size, with a
 * placement block built from scope, this node and the placeable. hasMeasured latches true after a
 * lookahead pass and is cleared by onReset; the intrinsic queries delegate to LayoutNodeDefaults.
 */
package app.intercom.compose;

// Layout node that reports the measured size of its content to contentLambda,
// which yields the anchors that update measureState.
public final class SizedLayoutNode extends ui.ModifierNode implements node.MeasuringNode {
    public boolean hasMeasured;
    public AnchoredState measureState;
    public callbacks.EffectBlock contentLambda;
    public foundation.ScrollState scrollState;

    @Override
    public final int maxIntrinsicHeight(node.IntrinsicScope scope, measure.Measurable measurable, int extent) {
        return node.LayoutNodeDefaults.maxIntrinsicHeight(this, scope, measurable, extent);
    }

    @Override
    public final int maxIntrinsicWidth(node.IntrinsicScope scope, measure.Measurable measurable, int extent) {
        return node.LayoutNodeDefaults.maxIntrinsicWidth(this, scope, measurable, extent);
    }

    @Override
    public final int minIntrinsicHeight(node.IntrinsicScope scope, measure.Measurable measurable, int extent) {
        return node.LayoutNodeDefaults.minIntrinsicHeight(this, scope, measurable, extent);
    }

    @Override
    public final measure.MeasureResult measure(measure.MeasureScope scope, measure.Measurable measurable, long constraints) {
        measure.Placeable placeable = measurable.measure(constraints);

        // Recompute anchors outside lookahead, or once if only lookahead passes have run
        if (!scope.isLookingAhead() || !this.hasMeasured) {
            int measuredWidth = placeable.width;
            // Width goes into the upper 32 bits and height into the lower; width 100 and height 40
            // give (100 << 32) | 40.
            long size = placeable.height & 0xffffffffL | (long) measuredWidth << 32;
            // The result must be a kotlin.Pair whose first element is DraggableAnchors, or the
            // casts fail.
            kotlin.Pair anchorsAndTarget = (kotlin.Pair) this.contentLambda.invoke(new unit.IntSize(size), new unit.Constraints(constraints));
            AnchoredState state = this.measureState;
            state.updateAnchors((DraggableAnchors) anchorsAndTarget.first, anchorsAndTarget.second);
        }

        boolean recomposed = scope.isLookingAhead();
        this.hasMeasured = recomposed || this.hasMeasured;
        int width = placeable.width;
        int height = placeable.height;
        app.address.MultiLambda placementBlock = new app.address.MultiLambda(scope, this, placeable, 4);
        return scope.layout(width, height, collections.EmptyMap.INSTANCE, placementBlock);
    }

    @Override
    public final int minIntrinsicWidth(node.IntrinsicScope scope, measure.Measurable measurable, int extent) {
        return node.LayoutNodeDefaults.minIntrinsicWidth(this, scope, measurable, extent);
    }

    @Override
    public final void onReset() {
        this.hasMeasured = false;
    }
}
