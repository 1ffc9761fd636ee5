/*
 * Holds the arguments of one ButtonComposable.IconButton call and replays it from invoke with the
 * Composer passed in, returning the unit result. All fields are final and set once, so every
 * invoke makes the same call apart from the composer.
 */
package app.intercom.compose;

import app.ride.routes.ButtonComposable;

import functions.ActionCallback;
import functions.EffectBlock;
import interaction.ToggleSource;
import lang.UnitResult;
import painting.Painter;
import runtime.ChangedFlags;
import androidx.compose.runtime.Composer;
import shapes.CornerShape;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;

public final class SurfaceLambda implements EffectBlock {
    public final ActionCallback onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final Painter icon;
    public final long tint;
    /**
     * A boxed Float that may be null; it is forwarded to IconButton as is.
     */
    public final Float iconSize;
    public final PaddingValues padding;
    public final CornerShape shape;
    public final ToggleSource interactionSource;
    /**
     * changed gets its lowest bit set on each replay; defaults is forwarded unaltered.
     */
    public final int changed;
    public final int defaults;

    public SurfaceLambda(ActionCallback actionCallback, Modifier modifier, boolean enabled, Painter painter, long tint, Float iconSize, PaddingValues paddingValues, CornerShape cornerShape, ToggleSource toggleSource, int changed, int defaults) {
        this.onClick = actionCallback;
        this.modifier = modifier;
        this.enabled = enabled;
        this.icon = painter;
        this.tint = tint;
        this.iconSize = iconSize;
        this.padding = paddingValues;
        this.shape = cornerShape;
        this.interactionSource = toggleSource;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The first argument must be the Composer; the second must be a non-null Integer, and its
        // value is never read.
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // Forces the lowest bit, so a stored changed of 2 becomes 3 before ChangedFlags.update.
        int flags = ChangedFlags.update(this.changed | 1);
        ToggleSource toggleSource = this.interactionSource;
        int defaultsMask = this.defaults;
        ButtonComposable.IconButton(this.onClick, this.modifier, this.enabled, this.icon, this.tint, this.iconSize, this.padding, this.shape, toggleSource, composer, flags, defaultsMask);
        return UnitResult.INSTANCE;
    }
}
