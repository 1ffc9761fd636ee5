/*
 * Zero-argument suspend action that sets the MapViewModel's refreshingState flow to true. create
 * builds a fresh instance for the same view model, and invoke runs it once.
 */
package app.sharing.map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ResetFlagLambda extends SuspendLambda implements Function1<Object, Object> {
    public final MapViewModel viewModel;

    public ResetFlagLambda(MapViewModel viewModel, Continuation completion) {
        super(1, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new ResetFlagLambda(viewModel, completion);
    }

    @Override
    public final Object invoke(Object completion) {
        ResetFlagLambda lambda = (ResetFlagLambda) create((Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its result is dropped and Unit is returned directly.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutableStateFlow refreshingState = viewModel.refreshingState;
        Boolean value = Boolean.TRUE;
        // Writing true each time leaves the flag true over repeated runs, and a MutableStateFlow
        // does not notify collectors when set to an equal value.
        refreshingState.setValue(value);
        return Unit.INSTANCE;
    }
}
