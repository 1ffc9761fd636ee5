/*
 * Captures the arguments of sliderTrack together with a change mask, and replays the call with a
 * supplied Composer, setting bit 0 of the stored mask before normalising it.
 */
package app.intercom.compose;

import kotlin.jvm.functions.Function1;

import app.ride.routes.SliderComposables;

public final class TrackInvoker implements functions.EffectBlock {
    /**
     * The pager state arrives wrapped in a ScrollStateHolder, the same holder type that
     * ScrollOffsetCalculator reads.
     */
    public final ScrollStateHolder state;
    public final int mode;
    public final androidx.compose.ui.Modifier modifier;
    public final Function1 onValueChange;
    public final long activeColor;
    public final long inactiveColor;
    public final float thickness;
    public final float radius;
    public final float inset;
    public final shape.CornerShape colors;
    /**
     * Change mask from the caller; invoke passes updateChangedFlags(changedFlags | 1), so 0
     * becomes updateChangedFlags(1) and 6 becomes updateChangedFlags(7).
     */
    public final int changedFlags;

    @Override // functions.EffectBlock
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        SliderComposables.sliderTrack(this.state, this.mode, this.modifier, this.onValueChange, this.activeColor, this.inactiveColor, this.thickness, this.radius, this.inset, this.colors, composer, runtime.ComposerKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
    }

    public TrackInvoker(ScrollStateHolder state, int mode, androidx.compose.ui.Modifier modifier, Function1 onValueChange, long activeColor, long inactiveColor, float thickness, float radius, float inset, shape.CornerShape colors, int changedFlags) {
        this.state = state;
        this.mode = mode;
        this.modifier = modifier;
        this.onValueChange = onValueChange;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.thickness = thickness;
        this.radius = radius;
        this.inset = inset;
        this.colors = colors;
        this.changedFlags = changedFlags;
    }
}
