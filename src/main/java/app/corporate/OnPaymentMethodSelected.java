/*
 * Suspend lambda that, when run with a CoroutineScope, starts collecting
 * PaymentMethodSelectedResult entries from the navigator's result flow for the corporate account
 * route. Each collected result is handled by a SavePaymentMethod bound to the same view model. The
 * collection runs in the scope this lambda receives.
 */
package app.corporate;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import functions.EffectBlock;

import app.ride.routes.ExpandToggle;

import app.home.ResultUtils;

import results.ResultKey;

public final class OnPaymentMethodSelected extends SuspendLambda implements EffectBlock {

    /**
     * Holds the CoroutineScope given to create, and the collection started later is launched in
     * it.
     */
    public Object scope;

    public final CorporateAccountViewModel viewModel;

    public OnPaymentMethodSelected(CorporateAccountViewModel corporateAccountViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = corporateAccountViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        OnPaymentMethodSelected lambda = new OnPaymentMethodSelected(this.viewModel, continuation);
        lambda.scope = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per call keeps each run's scope separate.
        OnPaymentMethodSelected lambda = (OnPaymentMethodSelected) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CorporateAccountViewModel corporateAccountViewModel = this.viewModel;
        // The SavePaymentMethod is built with a null continuation, because its own create supplies
        // the real one for each result. Results are read from the flow keyed by this exact route
        // pattern.
        ExpandToggle.collectResults(corporateAccountViewModel.navigator.resultFlow("corporateAccountRoute/{argumentPlaceholder}"), ResultKey.PaymentMethodSelectedResult, coroutineScope, new SavePaymentMethod(corporateAccountViewModel, null));
        return Unit.INSTANCE;
    }
}
