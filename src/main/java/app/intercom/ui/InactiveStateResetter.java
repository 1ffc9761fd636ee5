/*
 * Runs as a coroutine body that sets a MutableState to null when its DataSource reports it is not
 * active, and leaves the state alone otherwise. invoke builds a fresh copy through create and runs
 * that copy's body once. The body contains no suspension point, so it finishes in that single step
 * unless checkResult throws.
 */
package app.intercom.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import functions.EffectBlock;

import app.home.ResultKt;

import material.DataSource;

public final class InactiveStateResetter extends SuspendLambda implements EffectBlock {
    public final DataSource dataSource;
    public final MutableState valueState;

    public InactiveStateResetter(DataSource dataSource,
                                 MutableState valueState,
                                 Continuation continuation) {
        // Arity 2 matches the (scope, continuation) shape of invoke.
        super(2, continuation);
        this.dataSource = dataSource;
        this.valueState = valueState;
    }

    /**
     * The incoming value is ignored; each copy shares this instance's dataSource and valueState.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new InactiveStateResetter(
                this.dataSource,
                this.valueState,
                continuation
        );
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        InactiveStateResetter resetter = (InactiveStateResetter) create(
                (CoroutineScope) scope,
                (Continuation) continuation
        );

        Unit unit = Unit.INSTANCE;
        // The value invokeSuspend returns is discarded; invoke returns Unit either way.
        resetter.invokeSuspend(unit);

        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Runs first, before the state is read or written.
        ResultKt.checkResult(result);

        if (!this.dataSource.isActive()) {
            this.valueState.setValue(null);
        }

        return Unit.INSTANCE;
    }
}
