/*
 * One-argument suspend block that sets the view model's enableFlag to true. Each invoke builds a
 * fresh instance through create with the given continuation and runs it at once. The flag is
 * written on every run, even when it is already true.
 */
package app.map.rental;

import app.home.ResultUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class EnableFlagSetter extends SuspendLambda implements Function1 {
    public final RentViewModel viewModel;

    public EnableFlagSetter(RentViewModel rentViewModel, Continuation continuation) {
        super(1, continuation);
        this.viewModel = rentViewModel;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new EnableFlagSetter(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((EnableFlagSetter) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        this.viewModel.enableFlag.setValue(null, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
