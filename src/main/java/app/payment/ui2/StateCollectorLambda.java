/*
 * Suspend lambda that runs a plain Function1 on each FilterFields value it receives. invoke makes
 * a new instance that carries the value and runs its body immediately with Unit. The result of
 * that body is discarded, and Unit is always returned.
 */
package app.payment.ui2;

import Ph.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class StateCollectorLambda extends SuspendLambda implements fi.d_2 {
    // The collected state handed in through create()
    public Object value;
    public final Function1 block;

    public StateCollectorLambda(Function1 block, Continuation continuation) {
        // An arity of 2 matches invoke's two parameters: the state and the completion
        // continuation.
        super(2, continuation);
        this.block = block;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Making a new instance per value keeps each call's value separate from the instance that
        // create is called on.
        StateCollectorLambda stateCollectorLambda = new StateCollectorLambda(this.block, continuation);
        stateCollectorLambda.value = value;
        return stateCollectorLambda;
    }

    @Override
    public final Object invoke(Object state, Object completion) {
        Continuation continuation = (Continuation) completion;
        // The state must be a FilterFields. Any other type fails this cast.
        StateCollectorLambda stateCollectorLambda = (StateCollectorLambda) create((FilterFields) state, continuation);
        Unit unit = Unit.a;
        stateCollectorLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // app.home.Z_2.c receives the resume result before the block is called.
        app.home.Z_2.c(result);
        FilterFields filterFields = (FilterFields) this.value;
        this.block.invoke(filterFields);
        return Unit.a;
    }
}
