/*
 * Bundles nine coroutine bodies behind one class, chosen by kind. None of them does more than
 * check for failure and return a fixed value: kind 4 returns Boolean.FALSE and every other kind
 * returns Unit. invoke accepts the three-argument shape used for its kind: a FlowCollector with a
 * Throwable, a number with a Throwable, a CoroutineScope with an Offset or a number, or a
 * PressGestureScope with an Offset. It casts the first two arguments, builds a new instance of the
 * same kind with the third argument as its continuation, and runs that instance's body directly.
 */
package app.map.rental;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.foundation.gestures.PressGestureScope;

public final class RideErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Selects the branch in both invoke and invokeSuspend. Values outside 0 to 7 take the default
     * branch, where invoke builds the new instance with kind 8.
     */
    public final int kind;

    /**
     * arity goes to SuspendLambda; every instance created inside invoke uses 3.
     */
    public RideErrorHandler(int arity, int kind, Continuation continuation) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                FlowCollector flowCollector = (FlowCollector) obj;
                Throwable th = (Throwable) obj2;
                // A fresh instance per call keeps this object free of per-call state.
                // invokeSuspend is called directly with Unit instead of being resumed, so its
                // value comes back synchronously.
                RideErrorHandler rideErrorHandler = new RideErrorHandler(3, 0, (Continuation) obj3);
                Unit unit = Unit.INSTANCE;
                rideErrorHandler.invokeSuspend(unit);
                return unit;
            case 1:
                FlowCollector flowCollector2 = (FlowCollector) obj;
                Throwable th2 = (Throwable) obj2;
                RideErrorHandler rideErrorHandler2 = new RideErrorHandler(3, 1, (Continuation) obj3);
                Unit unit2 = Unit.INSTANCE;
                rideErrorHandler2.invokeSuspend(unit2);
                return unit2;
            case 2:
                FlowCollector flowCollector3 = (FlowCollector) obj;
                Throwable th3 = (Throwable) obj2;
                RideErrorHandler rideErrorHandler3 = new RideErrorHandler(3, 2, (Continuation) obj3);
                Unit unit3 = Unit.INSTANCE;
                rideErrorHandler3.invokeSuspend(unit3);
                return unit3;
            case 3:
                FlowCollector flowCollector4 = (FlowCollector) obj;
                Throwable th4 = (Throwable) obj2;
                RideErrorHandler rideErrorHandler4 = new RideErrorHandler(3, 3, (Continuation) obj3);
                Unit unit4 = Unit.INSTANCE;
                rideErrorHandler4.invokeSuspend(unit4);
                return unit4;
            case 4:
                ((Number) obj).intValue();
                Throwable th5 = (Throwable) obj2;
                // Kind 4 yields Boolean.FALSE from both invoke and invokeSuspend, so its caller
                // receives false whenever no exception occurs.
                new RideErrorHandler(3, 4, (Continuation) obj3).invokeSuspend(Unit.INSTANCE);
                return Boolean.FALSE;
            case 5:
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                // Unboxes the Offset into its packed long; nothing later reads it.
                long offset = ((Offset) obj2).getPackedValue();
                RideErrorHandler rideErrorHandler5 = new RideErrorHandler(3, 5, (Continuation) obj3);
                Unit unit5 = Unit.INSTANCE;
                rideErrorHandler5.invokeSuspend(unit5);
                return unit5;
            case 6:
                CoroutineScope coroutineScope2 = (CoroutineScope) obj;
                ((Number) obj2).floatValue();
                RideErrorHandler rideErrorHandler6 = new RideErrorHandler(3, 6, (Continuation) obj3);
                Unit unit6 = Unit.INSTANCE;
                rideErrorHandler6.invokeSuspend(unit6);
                return unit6;
            case 7:
                // Kind 7 is the only branch whose receiver is a PressGestureScope rather than a
                // collector or a CoroutineScope.
                PressGestureScope errorState = (PressGestureScope) obj;
                long pressOffset = ((Offset) obj2).getPackedValue();
                RideErrorHandler rideErrorHandler7 = new RideErrorHandler(3, 7, (Continuation) obj3);
                Unit unit7 = Unit.INSTANCE;
                rideErrorHandler7.invokeSuspend(unit7);
                return unit7;
            default:
                FlowCollector flowCollector5 = (FlowCollector) obj;
                Throwable th6 = (Throwable) obj2;
                // Any kind outside 0 to 7 reaching invoke creates an instance of kind 8, which
                // then also takes this default path.
                RideErrorHandler rideErrorHandler8 = new RideErrorHandler(3, 8, (Continuation) obj3);
                Unit unit8 = Unit.INSTANCE;
                rideErrorHandler8.invokeSuspend(unit8);
                return unit8;
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            case 4:
                ResultKt.throwOnFailure(obj);
                // Matches the Boolean.FALSE that invoke returns for kind 4, so the result is the
                // same on a direct call and on a resume.
                return Boolean.FALSE;
            case 5:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            case 6:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            case 7:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
        }
    }
}
