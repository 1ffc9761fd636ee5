/*
 * Holds the arguments for one call to CaptureErrorBlock.render and replays them when invoked with
 * a Composer, so the call can be stored as a two-argument composable block and run later. The
 * constructor copies its inputs into final fields, and invoke reads them back unchanged.
 */
package app.ui;

import kotlin.Unit;

import lambdas.ComposableLambda;

import androidx.compose.runtime.Composer;
import runtime.Updater;

public final class TextFieldBorderLayout implements functions.EffectBlock {

    public final CaptureErrorBlock state;
    public final TextFieldFocusState focusState;
    public final long focusedColor;
    public final long unfocusedColor;
    public final ButtonSlot indicatorState;
    public final boolean enabled;
    public final ComposableLambda colors;

    public TextFieldBorderLayout(CaptureErrorBlock state, TextFieldFocusState focusState,
            long focusedColor, long unfocusedColor,
            ButtonSlot indicatorState, boolean enabled,
            ComposableLambda colors, int changedFlags) {
        this.state = state;
        this.focusState = focusState;
        this.focusedColor = focusedColor;
        this.unfocusedColor = unfocusedColor;
        this.indicatorState = indicatorState;
        this.enabled = enabled;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The first argument must be a Composer and the second an Integer; the cast fails on any
        // other type, and a null second argument throws at getClass.
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // The flags passed to render come from a fixed constant run through Updater.adjustFlags,
        // not from the second argument.
        int changed = Updater.adjustFlags(1769473);
        TextFieldFocusState focusState = this.focusState;
        ButtonSlot indicatorState = this.indicatorState;
        ComposableLambda colors = this.colors;
        this.state.render(focusState, this.focusedColor, this.unfocusedColor, indicatorState, this.enabled, colors, composer, changed);
        return Unit.INSTANCE;
    }
}
