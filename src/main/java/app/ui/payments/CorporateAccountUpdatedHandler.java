/*
 * Handles one corporate-account-updated result by forwarding a ResultMarker to the payment method
 * route under the same key, then refreshing the view model's corporate accounts flow.
 */
package app.ui.payments;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import functions.EffectBlock;

import app.corporate.ResultMarker;

import app.home.ResultUtils;

import kotlin.Unit;

public final class CorporateAccountUpdatedHandler extends SuspendLambda implements EffectBlock {
    public final CorporateAccountsViewModel viewModel;

    public CorporateAccountUpdatedHandler(CorporateAccountsViewModel corporateAccountsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = corporateAccountsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The incoming ResultMarker is dropped, and only the view model is carried into the new
        // instance.
        return new CorporateAccountUpdatedHandler(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((CorporateAccountUpdatedHandler) create((ResultMarker) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        // Reports true to the caller whatever the body did.
        return Boolean.TRUE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        CorporateAccountsViewModel corporateAccountsViewModel = this.viewModel;
        // The result is posted before the refresh, so the payment method route has it even if
        // refresh throws.
        corporateAccountsViewModel.sessionStore.setResult("CorporateAccountUpdatedResult", "paymentMethodRoute/{argumentPlaceholder}", ResultMarker.INSTANCE);
        corporateAccountsViewModel.corporateAccountsFlow.refresh();
        return Boolean.TRUE;
    }
}
