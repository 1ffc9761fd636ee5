/*
 * Runs as a one-argument suspend block that sets the view model's stepState to 2 and completes.
 * invoke receives only a continuation, builds a fresh instance through create, and runs its body
 * with Unit.
 */
package app.map.rental;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class SetStepTwoLambda extends SuspendLambda implements Function1 {
    public final RentViewModel this$0;

    public SetStepTwoLambda(RentViewModel rentViewModel, Continuation continuation) {
        super(1, continuation);
        this.this$0 = rentViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Continuation continuation) {
        return new SetStepTwoLambda(this.this$0, continuation);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((SetStepTwoLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // new Integer(2) creates a separate object on each call, so step values should be compared
        // with equals rather than ==. This moves the step forward, while the RideLambda paths
        // reset it to 0.
        this.this$0.stepState.update(null, new Integer(2));
        return Unit.INSTANCE;
    }
}
