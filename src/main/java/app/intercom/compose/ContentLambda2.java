/*
 * Holds the arguments of one ButtonComposable.ProgressButton call and replays it from invoke with
 * the Composer passed in, returning the unit result. Every field is final and set only in the
 * constructor, so repeated invokes issue the same call.
 */
package app.intercom.compose;

import app.ride.routes.ButtonComposable;

import functions.ActionCallback;
import functions.EffectBlock;
import interaction.ToggleSource;
import lang.UnitResult;
import runtime.ChangedFlags;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ContentLambda2 implements EffectBlock {
    public final ActionCallback onClick;
    public final Modifier modifier;
    /**
     * Forwarded unchanged to ProgressButton; no range is checked here.
     */
    public final float progress;
    public final long backgroundColor;
    public final long progressColor;
    public final long contentColor;
    public final boolean enabled;
    /**
     * Passed straight through as ProgressButton's int argument.
     */
    public final int variant;
    public final ToggleSource interactionSource;
    /**
     * changed gets its lowest bit set on each replay; defaults is passed through unaltered.
     */
    public final int changed;
    public final int defaults;

    public ContentLambda2(ActionCallback actionCallback, Modifier modifier, float progress, long backgroundColor, long progressColor, long contentColor, boolean enabled, int variant, ToggleSource toggleSource, int changed, int defaults) {
        this.onClick = actionCallback;
        this.modifier = modifier;
        this.progress = progress;
        this.backgroundColor = backgroundColor;
        this.progressColor = progressColor;
        this.contentColor = contentColor;
        this.enabled = enabled;
        this.variant = variant;
        this.interactionSource = toggleSource;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The first argument must be the Composer, and the second a non-null Integer whose value
        // is never read.
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // Forces the lowest bit of the stored mask, so 0 becomes 1 before ChangedFlags.update.
        int flags = ChangedFlags.update(this.changed | 1);
        ToggleSource toggleSource = this.interactionSource;
        int defaultsMask = this.defaults;
        ButtonComposable.ProgressButton(this.onClick, this.modifier, this.progress, this.backgroundColor, this.progressColor, this.contentColor, this.enabled, this.variant, toggleSource, composer, flags, defaultsMask);
        return UnitResult.INSTANCE;
    }
}
