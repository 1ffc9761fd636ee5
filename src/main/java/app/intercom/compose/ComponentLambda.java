/*
 * Captures every argument of one SheetComponents.Sheet call so that invoke can replay it later
 * with the Composer it receives, returning the unit result. The fields are set only in the
 * constructor, and invoke reads them in the order the call expects. The only change made on replay
 * is to the changed mask, which gets its lowest bit set.
 */
package app.intercom.compose;

import functions.EffectBlock;
import lambdas.ComposableLambda;
import lang.UnitResult;
import tormevan.core.ui.components.SheetComponents;
import runtime.ChangedFlags;
import androidx.compose.runtime.Composer;
import shapes.CornerShape;
import androidx.compose.ui.Modifier;

public final class ComponentLambda implements EffectBlock {
    public final Modifier modifier;
    /**
     * Sheet state passed through to Sheet; this holder does not read or change it.
     */
    public final SheetState sheetState;
    public final float peekHeight;
    public final float maxWidth;
    public final CornerShape shape;
    public final long containerColor;
    public final long contentColor;
    public final float tonalElevation;
    public final float shadowElevation;
    public final ComposableLambda content;
    /**
     * Changed and defaults bitmasks recorded from the original call; changed gets its lowest bit
     * set on replay, and defaults is forwarded as is.
     */
    public final int changed;
    public final int defaults;

    public ComponentLambda(Modifier modifier, SheetState sheetState, float peekHeight, float maxWidth, CornerShape cornerShape, long containerColor, long contentColor, float tonalElevation, float shadowElevation, ComposableLambda content, int changed, int defaults) {
        this.modifier = modifier;
        this.sheetState = sheetState;
        this.peekHeight = peekHeight;
        this.maxWidth = maxWidth;
        this.shape = cornerShape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.tonalElevation = tonalElevation;
        this.shadowElevation = shadowElevation;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The first argument must be the Composer, and the second must be a non-null Integer or
        // the cast fails; the Integer's value is not used.
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // The lowest bit of changed is forced on before ChangedFlags.update, so a stored 6 becomes
        // 7.
        int flags = ChangedFlags.update(this.changed | 1);
        CornerShape cornerShape = this.shape;
        ComposableLambda lambda = this.content;
        int defaultsMask = this.defaults;
        // Arguments follow constructor order, then the composer, the adjusted flags and the
        // defaults mask.
        SheetComponents.Sheet(this.modifier, this.sheetState, this.peekHeight, this.maxWidth, cornerShape, this.containerColor, this.contentColor, this.tonalElevation, this.shadowElevation, lambda, composer, flags, defaultsMask);
        return UnitResult.INSTANCE;
    }
}
