/*
 * One-argument suspend block that sets the view model's formController value to 2. Each invoke
 * makes a fresh instance through create and runs it at once.
 */
package app.map.rental;

import app.home.ResultUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PaymentStepSetter extends SuspendLambda implements Function1 {
    public final RentViewModel viewModel;

    public PaymentStepSetter(RentViewModel rentViewModel, Continuation continuation) {
        super(1, continuation);
        this.viewModel = rentViewModel;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new PaymentStepSetter(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((PaymentStepSetter) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        // The value 2 is written on every run, whatever the current value is.
        this.viewModel.formController.setValue(null, new Integer(2));
        return Unit.INSTANCE;
    }
}
