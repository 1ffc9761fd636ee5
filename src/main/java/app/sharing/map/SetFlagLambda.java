/*
 * Zero-argument suspend action that sets the MapViewModel's loadingState flow to true. create
 * gives each run a fresh instance bound to the same view model.
 */
package app.sharing.map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SetFlagLambda extends SuspendLambda implements Function1<Object, Object> {
    /**
     * The view model is the only state carried across create, so every instance writes to the same
     * flow.
     */
    public final MapViewModel viewModel;

    public SetFlagLambda(MapViewModel viewModel, Continuation completion) {
        super(1, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new SetFlagLambda(viewModel, completion);
    }

    @Override
    public final Object invoke(Object completion) {
        SetFlagLambda lambda = (SetFlagLambda) create((Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend runs directly and its result is discarded. The body has no suspension
        // point, so the flow is already written when Unit comes back.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MapViewModel viewModel = this.viewModel;
        Boolean value = Boolean.TRUE;
        MutableStateFlow loadingState = viewModel.loadingState;
        loadingState.setValue(value);
        return Unit.INSTANCE;
    }
}
