package app.taxi.ui;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import functions.EffectBlock;

import app.map.HomeViewModel;

import app.home.ResultUtils;

import kotlinx.coroutines.CoroutineScope;

/**
 * Effect that marks taxi mode active on the home view model. It ignores the scope it is launched
 * with.
 */
public final class TaxiStateContinuation extends SuspendLambda implements EffectBlock {
    public final HomeViewModel state;

    public TaxiStateContinuation(HomeViewModel homeViewModel, Continuation continuation) {
        super(2, continuation);
        this.state = homeViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TaxiStateContinuation(this.state, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((TaxiStateContinuation) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        // Runs once per launch. TaxiRideScreenContent keys this effect on Unit.
        this.state.setTaxiActive(true);
        return Unit.INSTANCE;
    }
}
