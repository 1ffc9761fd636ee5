/*
 * Holds every argument for one call to CorporateAccountUi.Content and replays them when invoked
 * with a Composer. The eleven captured values are forwarded in constructor order: the
 * StringResolver in state first, the onAdd callback last. The Composer and the change flags are
 * added on each call.
 */
package app.corporate;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import compose.ComposerKt;

import functions.ActionCallback;

import functions.EffectBlock;

import text.StringResolver;

import tormevan.rider.data.payment.CorporateAccountResponse;

import tormevan.rider.data.payment.CorporatePaymentMethod;

import app.payment2.CorporateAccountUi;

public final class CorporatePaymentContent implements EffectBlock {

    public final StringResolver state;

    public final ActionCallback onSubmit;

    public final Integer pagerPadding;

    public final CorporateAccountResponse account;

    public final EffectBlock onDismiss;

    public final ActionCallback onConfirm;

    public final boolean isLoading;

    public final boolean isEditable;

    public final ActionCallback onSelect;

    public final CorporatePaymentMethod paymentMethod;

    public final ActionCallback onAdd;

    /**
     * rawChanged is accepted but never stored, so it has no effect on later calls to invoke.
     */
    public CorporatePaymentContent(
            StringResolver state,
            ActionCallback onSubmit,
            Integer pagerPadding,
            CorporateAccountResponse account,
            EffectBlock onDismiss,
            ActionCallback onConfirm,
            boolean isLoading,
            boolean isEditable,
            ActionCallback onSelect,
            CorporatePaymentMethod paymentMethod,
            ActionCallback onAdd,
            int rawChanged) {
        this.state = state;
        this.onSubmit = onSubmit;
        this.pagerPadding = pagerPadding;
        this.account = account;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.isLoading = isLoading;
        this.isEditable = isEditable;
        this.onSelect = onSelect;
        this.paymentMethod = paymentMethod;
        this.onAdd = onAdd;
    }

    @Override
    public final Object invoke(Object composable, Object state) {
        Composer composer = (Composer) composable;
        ((Integer) state).getClass();
        StringResolver stringResolver = this.state;
        // The flags passed to Content are derived from the constant 1 on every call, not from the
        // constructor's rawChanged.
        int changed = ComposerKt.updateChangedFlags(1);
        CorporatePaymentMethod corporatePaymentMethod = this.paymentMethod;
        ActionCallback actionCallback = this.onAdd;
        CorporateAccountUi.Content(
                stringResolver,
                this.onSubmit,
                this.pagerPadding,
                this.account,
                this.onDismiss,
                this.onConfirm,
                this.isLoading,
                this.isEditable,
                this.onSelect,
                corporatePaymentMethod,
                actionCallback,
                composer,
                changed);
        return Unit.INSTANCE;
    }
}
