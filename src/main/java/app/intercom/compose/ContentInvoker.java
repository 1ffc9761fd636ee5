/*
 * Captures the ten arguments of listAlert so the call can be replayed with a new Composer;
 * changedFlags is normalised with bit 0 set, and defaultFlags is passed unchanged.
 */
package app.intercom.compose;

import java.util.List;

import app.ride.routes.AlertComposable;

public final class ContentInvoker implements functions.EffectBlock {
    public final functions.ActionCallback content;
    public final String text;
    public final List title;
    public final String message;
    public final String style;
    public final functions.ActionCallback action;
    public final boolean modifier;
    public final boolean visible;
    /**
     * Change mask for listAlert; invoke ORs in 1 before normalising, so 4 becomes
     * updateChangedFlags(5).
     */
    public final int changedFlags;
    /**
     * Passed through as the final argument with no change.
     */
    public final int defaultFlags;

    @Override // functions.EffectBlock
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        AlertComposable.listAlert(this.content, this.text, this.title, this.message, this.style, this.action, this.modifier, this.visible, composer, runtime.ComposerKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }

    public ContentInvoker(functions.ActionCallback content, String text, List title, String message, String style, functions.ActionCallback action, boolean modifier, boolean visible, int changedFlags, int defaultFlags) {
        this.content = content;
        this.text = text;
        this.title = title;
        this.message = message;
        this.style = style;
        this.action = action;
        this.modifier = modifier;
        this.visible = visible;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
