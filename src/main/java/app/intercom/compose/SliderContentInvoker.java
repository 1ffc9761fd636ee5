/*
 * Captures ten arguments of sliderContent and replays the call with a supplied Composer, always
 * passing updateChangedFlags(102236161) as the change mask rather than a stored one.
 */
package app.intercom.compose;

import kotlin.jvm.functions.Function1;

import app.ride.routes.SliderComposables;

public final class SliderContentInvoker implements functions.EffectBlock {
    /**
     * A PagerStateImpl, unlike TrackInvoker, which holds a ScrollStateHolder for its sliderTrack
     * call.
     */
    public final pager.PagerStateImpl state;
    public final int mode;
    public final androidx.compose.ui.Modifier modifier;
    public final Function1 onValueChange;
    public final long activeColor;
    public final long inactiveColor;
    public final float thickness;
    public final float radius;
    public final float inset;
    public final shape.CornerShape colors;

    @Override // functions.EffectBlock
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Because the mask is fixed, no change information from the caller reaches sliderContent,
        // and every replay passes the same value.
        SliderComposables.sliderContent(this.state, this.mode, this.modifier, this.onValueChange, this.activeColor, this.inactiveColor, this.thickness, this.radius, this.inset, this.colors, composer, runtime.ComposerKt.updateChangedFlags(102236161));
        return kotlin.Unit.INSTANCE;
    }

    public SliderContentInvoker(pager.PagerStateImpl state, int mode, androidx.compose.ui.Modifier modifier, Function1 onValueChange, long activeColor, long inactiveColor, float thickness, float radius, float inset, shape.CornerShape colors, int i) {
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
    }
}
