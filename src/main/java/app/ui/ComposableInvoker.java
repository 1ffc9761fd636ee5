/*
 * Packs the arguments for one of six composable calls into a single object, so the call can be
 * replayed later through invoke(composer, flags). Three constructors fill the same fields:
 * longValue, first, second and two int flag fields; kind tells invoke() how to cast them back.
 * Kinds 0 and 1 ignore the flags argument and instead put a stored field, with bit 0 set, through
 * E0.c_2.K; both return z_2.a. Kinds 2 to 5 use the passed flags as they are and return whatever
 * the called composable returns.
 */
package app.ui;

import A1.V_2;

import Ph.z_2;

import app.home.HomeComposables;

import io.intercom.android.sdk.blocks.lib.models.BlockAttachment;
import io.intercom.android.sdk.survey.ValidationError;
import io.intercom.android.sdk.survey.block.AttachmentBlockKt;
import io.intercom.android.sdk.survey.block.TextBlockKt;
import io.intercom.android.sdk.survey.ui.components.validation.ValidationErrorComponentKt;
import io.intercom.android.sdk.tickets.TicketProgressIndicatorKt;

import java.util.List;

public final class ComposableInvoker implements fi.d_2 {
    // Selects which composable invoke() calls.
    public final int kind;
    public final long longValue;
    public final Object first;
    public final Object second;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Parameter names fit kinds 0 and 1 only; other kinds read the same slots as other types, so
     * kind 2 reads first as a modifier and second as a BlockAttachment.
     */
    public ComposableInvoker(long longValue, Object composable, Object modifier, int changed, int defaults, int kind) {
        this.kind = kind;
        this.longValue = longValue;
        this.first = composable;
        this.second = modifier;
        this.changedFlags = changed;
        this.defaultFlags = defaults;
    }

    /**
     * Fixes kind at 5, where first is read back as the List and second as the modifier for
     * TicketProgressIndicatorKt.c.
     */
    public ComposableInvoker(List<?> block, long attachment, Q0.r_2 modifier, int changed, int defaults) {
        this.kind = 5;
        this.first = block;
        this.longValue = attachment;
        this.second = modifier;
        this.changedFlags = changed;
        this.defaultFlags = defaults;
    }

    /**
     * The caller chooses kind here. For kind 3, first is cast to String; for kind 4, second is
     * cast to a ValidationStringError. The long argument always lands in longValue.
     */
    public ComposableInvoker(Object textFieldState, Object errorModifier, long errorString, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = textFieldState;
        this.second = errorModifier;
        this.longValue = errorString;
        this.changedFlags = changed;
        this.defaultFlags = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flagsObj) {
        switch (kind) {
            case 0: {
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
                // The stored changedFlags, not the flags argument, feeds this call, with bit 0
                // forced on, so 0 becomes 1 before E0.c_2.K.
                int flags = E0.c_2.K(changedFlags | 1);
                hi.a_2.c(
                        longValue,
                        (V_2) first,
                        (fi.d_2) second,
                        c,
                        flags,
                        defaultFlags);
                return z_2.a;
            }
            case 1: {
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
                // Here it is defaultFlags that goes through K, while changedFlags is passed to
                // ClickableItem as an ordinary argument ahead of the composer.
                int flags = E0.c_2.K(defaultFlags | 1);
                HomeComposables.ClickableItem(
                        longValue,
                        (fi.a_2) first,
                        (Q0.r_2) second,
                        changedFlags,
                        c,
                        flags);
                return z_2.a;
            }
            case 2: {
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
                // Kinds 2 to 5 need flagsObj to be an Integer; any other type makes this cast
                // throw ClassCastException.
                int flags = ((Integer) flagsObj).intValue();
                return AttachmentBlockKt.b(
                        (Q0.r_2) first,
                        (BlockAttachment) second,
                        longValue,
                        changedFlags,
                        defaultFlags,
                        c,
                        flags);
            }
            case 3: {
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
                int flags = ((Integer) flagsObj).intValue();
                return TextBlockKt.k(
                        (String) first,
                        (Q0.r_2) second,
                        longValue,
                        changedFlags,
                        defaultFlags,
                        c,
                        flags);
            }
            case 4: {
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
                int flags = ((Integer) flagsObj).intValue();
                return ValidationErrorComponentKt.a(
                        (Q0.r_2) first,
                        (ValidationError.ValidationStringError) second,
                        longValue,
                        changedFlags,
                        defaultFlags,
                        c,
                        flags);
            }
            default: {
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
                int flags = ((Integer) flagsObj).intValue();
                return TicketProgressIndicatorKt.c(
                        (List) first,
                        longValue,
                        (Q0.r_2) second,
                        changedFlags,
                        defaultFlags,
                        c,
                        flags);
            }
        }
    }
}
