/*
 * Defers a sheet content call. The constructor stores the content, tag id, enabled and visible
 * flags and click handler, and invoke replays them with the composer given as its first argument.
 * The changed-flags word is a constant, so it never depends on the constructor's changed argument.
 */
package app.payment.ui2;

import app.payment2.SheetContentComposables;
import content.SheetContent;
import kotlin.Unit;
import functions.BiLambda;
import functions.NoArgLambda;
import androidx.compose.runtime.Composer;
import runtime.ComposerKt;

public final class SheetContentWrapper2 implements BiLambda {
    public final SheetContent content;
    public final boolean enabled;
    public final NoArgLambda onClick;
    public final boolean visible;
    public final long tagId;

    public SheetContentWrapper2(SheetContent content, long tagId, boolean enabled, boolean visible, NoArgLambda onClick, int changed) {
        this.content = content;
        this.tagId = tagId;
        this.enabled = enabled;
        this.visible = visible;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A constant word, converted on every invoke, whatever values are stored.
        int K2 = ComposerKt.updateChangedFlags(196609);
        SheetContentComposables.sheetContent(this.content, this.tagId, this.enabled, this.visible, this.onClick, composer, K2);
        return Unit.INSTANCE;
    }
}
