package app.taxi.ui;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import functions.EffectBlock;

import mapstate.LocationState;

import app.home.ResultUtils;

import runtime.ConnectionState;

import kotlinx.coroutines.CoroutineScope;

/**
 * Effect that hooks the map's events to the timer, so every map event records when it happened.
 */
public final class TimerRegistrationContinuation extends SuspendLambda implements EffectBlock {
    public final LocationState map;
    public final ConnectionState timer;

    public TimerRegistrationContinuation(LocationState locationState, ConnectionState connectionState, Continuation continuation) {
        super(2, continuation);
        this.map = locationState;
        this.timer = connectionState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TimerRegistrationContinuation(this.map, this.timer, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((TimerRegistrationContinuation) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        ElapsedTimeListener elapsedTimeListener = new ElapsedTimeListener(this.timer, 0);
        // Each launch of this effect registers another listener on the map.
        this.map.addEventListener(elapsedTimeListener);
        return Unit.INSTANCE;
    }
}
