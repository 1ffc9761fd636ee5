/*
 * Suspend block that stores each received SelectedPaymentMethod into the view model's
 * paymentMethodFlow and returns Boolean.TRUE.
 */
package app.map.rental;

import app.home.ResultUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import functions.EffectBlock;
import tormevan.rider.data.vehicle.SelectedPaymentMethod;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PaymentMethodSelector extends SuspendLambda implements EffectBlock {
    /**
     * This is set by create from the invoke argument, so each invocation holds its own method
     * rather than sharing one.
     */
    public Object paymentMethod;
    public final RentViewModel viewModel;

    public PaymentMethodSelector(RentViewModel rentViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = rentViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PaymentMethodSelector paymentMethodSelector = new PaymentMethodSelector(this.viewModel, continuation);
        paymentMethodSelector.paymentMethod = obj;
        return paymentMethodSelector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PaymentMethodSelector) create((SelectedPaymentMethod) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        // The cast accepts null, so a null argument reaches setValue as given.
        this.viewModel.paymentMethodFlow.setValue((SelectedPaymentMethod) this.paymentMethod);
        return Boolean.TRUE;
    }
}
