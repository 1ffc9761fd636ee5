package app.taxi.ui;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import functions.EffectBlock;

import app.home.ResultUtils;

import app.ride.taxi.RideViewModel;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Effect that writes the captured integer into the ride view model's cancelState.
 */
public final class PlaceCountContinuation extends SuspendLambda implements EffectBlock {
    public final int $it;
    public final RideViewModel viewModel;

    public PlaceCountContinuation(RideViewModel rideViewModel, int i, Continuation continuation) {
        super(2, continuation);
        this.viewModel = rideViewModel;
        this.$it = i;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PlaceCountContinuation(this.viewModel, this.$it, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((PlaceCountContinuation) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        // The value is fixed at construction and create passes it on, so every launch writes the
        // same number.
        MutableStateFlow cancelState = this.viewModel.cancelState;
        Integer integer = new Integer(this.$it);
        cancelState.setValue(integer);
        return Unit.INSTANCE;
    }
}
