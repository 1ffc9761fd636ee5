/*
 * Suspend lambda that stores the SelectedPaymentMethod it is invoked with into
 * viewModel.pendingPrompt and reports true. create copies the argument into paymentMethod, invoke
 * runs that copy's body at once, and invokeSuspend reads the field back.
 */
package app.sharing.map;

import tormevan.rider.data.vehicle.SelectedPaymentMethod;

import app.home.ResultUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import functions.EffectBlock;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PaymentMethodCoroutine extends SuspendLambda implements EffectBlock {
    public Object paymentMethod;
    public final SharingViewModel viewModel;

    public PaymentMethodCoroutine(SharingViewModel sharingViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = sharingViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PaymentMethodCoroutine paymentMethodCoroutine = new PaymentMethodCoroutine(this.viewModel, continuation);
        // Without this, invokeSuspend would cast a null field and store null in pendingPrompt.
        paymentMethodCoroutine.paymentMethod = obj;
        return paymentMethodCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object objCreate = create((SelectedPaymentMethod) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        ((PaymentMethodCoroutine) objCreate).invokeSuspend(unit);
        return Boolean.TRUE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        // StartRideCoroutine later reads pendingPrompt to take the paymentMethodId for a ride
        // start.
        this.viewModel.pendingPrompt.set((SelectedPaymentMethod) this.paymentMethod);
        return Boolean.TRUE;
    }
}
