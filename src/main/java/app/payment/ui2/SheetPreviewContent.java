/*
 * Two-argument composable wrapper that replays one of two calls depending on kind, which is fixed
 * by the constructor. Kind 0 draws a sheet preview with padding values and a click callback. Kind
 * 1 draws content bound to a ChatViewModelState and a ContentStyle. onClick and arg are shared
 * slots whose type depends on kind, and invoke casts them back. The second argument of invoke is
 * never read.
 */
package app.payment.ui2;

import app.payment2.SheetPreviewComposables;
import app.ride.routes.ContentComposables;
import app.otp.ChatViewModelState;
import composable.ComposableLambda;
import kotlin.Unit;
import functions.BiLambda;
import functions.NoArgLambda;
import handlers.ContentStyle;
import layout.Arrangement;
import layout.ArrangementStyle;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import runtime.ComposerKt;

public final class SheetPreviewContent implements BiLambda {
    public final boolean enabled;
    /**
     * The click callback in kind 0, the ChatViewModelState in kind 1.
     */
    public final Object onClick;
    public final boolean isSelected;
    public final boolean isVisible;
    /**
     * PaddingValues in kind 0, ContentStyle in kind 1.
     */
    public final Object arg;
    public final Modifier modifier;
    public final ComposableLambda content;
    /**
     * In kind 0 these are the changed flags converted with bit 1 ORed in; in kind 1 the value is
     * passed as the content call's count argument.
     */
    public final int count;
    public final int kind;

    public SheetPreviewContent(boolean enabled, boolean isSelected, boolean isVisible, NoArgLambda onClick, PaddingValues padding, Modifier modifier, ComposableLambda content, int count) {
        this.kind = 0;
        ArrangementStyle arrangementStyle = Arrangement.DEFAULT;
        this.enabled = enabled;
        this.isSelected = isSelected;
        this.isVisible = isVisible;
        this.onClick = onClick;
        this.arg = padding;
        this.modifier = modifier;
        this.content = content;
        this.count = count;
    }

    /**
     * Kind 1 constructor; invoke uses a constant flags word for this kind.
     */
    public SheetPreviewContent(boolean enabled, ChatViewModelState chatViewModelState, Modifier modifier, ComposableLambda content, boolean isSelected, boolean isVisible, ContentStyle style, int count, int changed) {
        this.kind = 1;
        this.enabled = enabled;
        this.onClick = chatViewModelState;
        this.modifier = modifier;
        this.content = content;
        this.isSelected = isSelected;
        this.isVisible = isVisible;
        this.arg = style;
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // Bit 1 is ORed into the stored flags before conversion, as in the other wrappers
                // here.
                int i = ComposerKt.updateChangedFlags(this.count | 1);
                PaddingValues padding = (PaddingValues) this.arg;
                ArrangementStyle arrangementStyle = Arrangement.DEFAULT;
                ComposableLambda content = this.content;
                SheetPreviewComposables.sheetPreview(this.enabled, this.isSelected, this.isVisible, (NoArgLambda) this.onClick, padding, this.modifier, content, composer, i);
                return Unit.INSTANCE;
            }
            // Every kind other than 0 takes this branch.
            default: {
                Composer composer = (Composer) obj;
                int i2 = ComposerKt.updateChangedFlags(65);
                ContentStyle style = (ContentStyle) this.arg;
                int count = this.count;
                ContentComposables.content(this.enabled, (ChatViewModelState) this.onClick, this.modifier, this.content, this.isSelected, this.isVisible, style, count, composer, i2);
                return Unit.INSTANCE;
            }
        }
    }
}
