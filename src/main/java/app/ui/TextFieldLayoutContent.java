/*
 * Captures the arguments of a TextFieldLayout.layout call and replays them when invoked with a
 * Composer, so the layout can be rerun later as a stored two-argument block. The constructor only
 * copies its ten inputs into final fields. invoke reads them back, adjusts the stored flags and
 * forwards everything in the same order.
 */
package app.ui;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import runtime.Updater;

public final class TextFieldLayoutContent implements functions.EffectBlock {

    public final androidx.compose.ui.Modifier modifier;
    public final functions.EffectBlock content;
    public final lambdas.ComposableLambda leadingSlot;
    public final lambdas.ComposableLambda trailingSlot;
    public final lambdas.ComposableLambda labelSlot;
    public final lambdas.ComposableLambda placeholderSlot;
    public final boolean enabled;
    public final float labelScale;
    public final androidx.compose.foundation.layout.PaddingValues textStyle;
    /**
     * Flags captured at construction. invoke ORs in bit 0 before adjusting them, so a stored 6
     * becomes 7 and a value with bit 0 already set is unchanged.
     */
    public final int changedFlags;

    public TextFieldLayoutContent(androidx.compose.ui.Modifier modifier, functions.EffectBlock content,
            lambdas.ComposableLambda leadingSlot, lambdas.ComposableLambda trailingSlot,
            lambdas.ComposableLambda labelSlot, lambdas.ComposableLambda placeholderSlot,
            boolean enabled, float labelScale, androidx.compose.foundation.layout.PaddingValues textStyle, int changedFlags) {
        this.modifier = modifier;
        this.content = content;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
        this.labelSlot = labelSlot;
        this.placeholderSlot = placeholderSlot;
        this.enabled = enabled;
        this.labelScale = labelScale;
        this.textStyle = textStyle;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        int changed = Updater.adjustFlags(this.changedFlags | 1);
        float labelScale = this.labelScale;
        androidx.compose.foundation.layout.PaddingValues textStyle = this.textStyle;

        TextFieldLayout.layout(this.modifier, this.content, this.leadingSlot, this.trailingSlot, this.labelSlot,
                this.placeholderSlot, this.enabled, labelScale, textStyle, composer, changed);
        return Unit.INSTANCE;
    }
}
