/*
 * Suspend lambda that receives a CorporatePaymentMethod and passes it straight to the view model's
 * updatePaymentMethod. Each call to invoke builds a new instance through create, which stores the
 * method, and then runs invokeSuspend synchronously.
 */
package app.corporate;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import tormevan.rider.data.payment.CorporatePaymentMethod;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import functions.EffectBlock;

import app.home.ResultUtils;

public final class OnPaymentMethodChosen extends SuspendLambda implements EffectBlock {

    /**
     * Set by create to the argument of this call, then cast back to CorporatePaymentMethod in
     * invokeSuspend.
     */
    public Object method;

    public final CorporateAccountViewModel viewModel;

    public OnPaymentMethodChosen(CorporateAccountViewModel corporateAccountViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = corporateAccountViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        OnPaymentMethodChosen lambda = new OnPaymentMethodChosen(this.viewModel, continuation);
        lambda.method = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Passing anything but a CorporatePaymentMethod as the first argument throws
        // ClassCastException.
        OnPaymentMethodChosen lambda = (OnPaymentMethodChosen) create((CorporatePaymentMethod) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before the view model is touched.
        ResultUtils.throwOnFailure(obj);
        CorporatePaymentMethod corporatePaymentMethod = (CorporatePaymentMethod) this.method;
        ScreenCompanion screenCompanion = CorporateAccountViewModel.Companion;
        this.viewModel.updatePaymentMethod(corporatePaymentMethod);
        return Unit.INSTANCE;
    }
}
