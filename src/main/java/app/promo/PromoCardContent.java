/*
 * Holds the arguments of one of three composable calls and replays that call when invoked with a
 * Composer. The arguments sit in six generic slots plus a flag and a changed mask. Each
 * constructor fixes kind and fills the slots in its own order. Kind 0 forwards to
 * PromoCodeUi.PromoCodeContent, kind 1 to ReportComposablesKt.iconLabelRow, and kind 2 to
 * ModeState.ConfirmationDialog. In each branch the second argument is only cast to Number, and the
 * changed mask, with bit 0 set, goes through ChangedFlags.update before the call.
 */
package app.promo;

import app.payment2.ModeState;
import app.payment2.PromoCodeUi;
import kotlin.Unit;
import composables.ComposableLambda;
import functions.ActionCallback;
import functions.EffectBlock;
import kotlin.jvm.functions.Function1;
import layout.PaddingSpec;
import layout.SpacingSpec;
import tormevan.rider.data.user.PromoInfoResponse;
import runtime.ChangedFlags;
import androidx.compose.runtime.Composer;
import styles.ColorSpec;
import androidx.compose.ui.Modifier;

public final class PromoCardContent implements EffectBlock {
    public final int kind;
    /**
     * Slots are typed Object because their meaning depends on kind. For example, first is the
     * PromoInfoResponse for kind 0, the padding for kind 1 and the title for kind 2, so each
     * branch casts a slot back to the type its constructor stored.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Passed through unchanged as the boolean argument of whichever call kind selects.
     */
    public final boolean flag;
    public final Object fifth;
    public final Object sixth;
    /**
     * Caller-supplied mask. Invoke ORs it with 1 before ChangedFlags.update, so 4 becomes 5 and 5
     * stays 5.
     */
    public final int changed;

    /**
     * Builds kind 0. The two lambdas and the apply callback are declared as Function0 here but
     * cast to ActionCallback in invoke, so the objects passed must also implement ActionCallback.
     */
    public PromoCardContent(PromoInfoResponse promoInfoResponse, String title, Function1 onRemoveClick, kotlin.jvm.functions.Function0 onApplyClick, boolean flag, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onDismiss, int changed) {
        this.kind = 0;
        this.first = promoInfoResponse;
        this.second = title;
        this.third = onRemoveClick;
        this.fourth = onApplyClick;
        this.flag = flag;
        this.fifth = onClick;
        this.sixth = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer)obj;
                ((Number)obj2).intValue();
                int updated = ChangedFlags.update(this.changed | 1);
                ActionCallback actionCallback = (ActionCallback)this.fifth;
                ActionCallback actionCallback2 = (ActionCallback)this.sixth;
                PromoCodeUi.PromoCodeContent((PromoInfoResponse)this.first, (String)this.second, (Function1)this.third, (ActionCallback)this.fourth, this.flag, actionCallback, actionCallback2, composer, updated);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer)obj;
                ((Number)obj2).intValue();
                int updated2 = ChangedFlags.update(this.changed | 1);
                // For kind 1 the flag goes first in the call, while kinds 0 and 2 pass it fifth,
                // after four slot arguments.
                PaddingSpec padding = (PaddingSpec)this.first;
                ComposableLambda composableLambda = (ComposableLambda)this.sixth;
                ReportComposablesKt.iconLabelRow(this.flag, padding, (SpacingSpec)this.second, (ComposableLambda)this.third, (Modifier)this.fourth, (ColorSpec)this.fifth, composableLambda, composer2, updated2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer)obj;
                ((Number)obj2).intValue();
                int updated3 = ChangedFlags.update(this.changed | 1);
                ModeState.ConfirmationDialog((String)this.first, (String)this.second, (String)this.third, (String)this.fourth, this.flag, (ActionCallback)this.fifth, (ActionCallback)this.sixth, composer3, updated3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds kind 2. The four strings fill first through fourth in order, and the confirm and
     * cancel callbacks fill fifth and sixth.
     */
    public PromoCardContent(String title, String primaryText, String secondaryText, String confirmLabel, boolean flag, ActionCallback onConfirm, ActionCallback onCancel, int changed) {
        this.kind = 2;
        this.first = title;
        this.second = primaryText;
        this.third = secondaryText;
        this.fourth = confirmLabel;
        this.flag = flag;
        this.fifth = onConfirm;
        this.sixth = onCancel;
        this.changed = changed;
    }

    /**
     * Builds kind 1. After the flag, the slots are filled in the same order iconLabelRow receives
     * them.
     */
    public PromoCardContent(boolean flag, PaddingSpec padding, SpacingSpec spacing, ComposableLambda content, Modifier modifier, ColorSpec colors, ComposableLambda trailing, int changed) {
        this.kind = 1;
        this.flag = flag;
        this.first = padding;
        this.second = spacing;
        this.third = content;
        this.fourth = modifier;
        this.fifth = colors;
        this.sixth = trailing;
        this.changed = changed;
    }
}
