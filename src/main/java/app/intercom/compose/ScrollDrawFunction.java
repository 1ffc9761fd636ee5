/*
 * A placement callback that reads offsetAnimation from the shared AdaptiveSizeModifier each time
 * it runs, so placement follows the animation's current value.
 */
package app.intercom.compose;

import kotlin.jvm.functions.Function1;

// Places the content at the animated horizontal offset, or at the fallback offset when no animation is set.
public final class ScrollDrawFunction implements Function1 {
    public final measure.Placeable layoutResult;
    public final AdaptiveSizeModifier scrollerState;
    public final float fallbackOffset;

    public ScrollDrawFunction(measure.Placeable layoutResult, AdaptiveSizeModifier scrollerState, float fallbackOffset) {
        this.layoutResult = layoutResult;
        this.scrollerState = scrollerState;
        this.fallbackOffset = fallbackOffset;
    }

    @Override
    public final Object invoke(Object placementScope) {
        measure.PlacementScope ps = (measure.PlacementScope) placementScope;
        animation.AnimatableValue animationPairList = this.scrollerState.offsetAnimation;
        // The cast truncates toward zero, so 12.7 places at 12 and -3.9 at -3.
        int offset = (int) (animationPairList != null ? ((Number) animationPairList.getValue()).floatValue() : this.fallbackOffset);
        // The vertical position is always 0.
        measure.PlacementScope.place(ps, this.layoutResult, offset, 0);
        return kotlin.Unit.INSTANCE;
    }
}
