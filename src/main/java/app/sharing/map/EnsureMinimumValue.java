/*
 * When run, this suspend block makes sure the shared int state is at least the given value, then
 * replaces a zero result with a fallback. invoke builds a fresh copy through create and runs it to
 * completion at once, returning Unit.
 */
package app.sharing.map;

import app.home.ResultUtils;

import androidx.compose.runtime.MutableIntState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import functions.EffectBlock;

import kotlin.Unit;

public final class EnsureMinimumValue extends SuspendLambda implements EffectBlock {
    public final int min;
    public final int value;
    public final MutableIntState widthAnim;

    public EnsureMinimumValue(int i, int i2, MutableIntState intValueState, Continuation continuation) {
        super(2, continuation);
        this.value = i;
        this.min = i2;
        this.widthAnim = intValueState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EnsureMinimumValue ensureMinimumValue = new EnsureMinimumValue(this.value, this.min, this.widthAnim, continuation);
        return ensureMinimumValue;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        EnsureMinimumValue ensureMinimumValue = (EnsureMinimumValue) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        ensureMinimumValue.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        MutableIntState state = this.widthAnim;
        int current = state.getIntValue();
        int i = this.value;
        // Only raises the state, never lowers it: state 40 with value 25 stays 40, and state 10
        // with value 25 becomes 25.
        if (i > current) {
            state.setIntValue(i);
        }
        // The fallback applies only to an exact 0. For example, state 0 and value 0 with min 12
        // ends at 12, while a negative state is left as is.
        if (state.getIntValue() == 0) {
            state.setIntValue(this.min);
        }
        return Unit.INSTANCE;
    }
}
