package app.taxi.ui;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import app.home.ResultUtils;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Single-argument suspend block that sets the view model's loading flag to true. TaxiMapLambda
 * clears the flag for any index other than 0 and 1.
 */
public final class TaxiMapStateContinuation extends SuspendLambda implements Function1 {
    public final TaxiViewModel viewModel;

    public TaxiMapStateContinuation(TaxiViewModel taxiViewModel, Continuation continuation) {
        super(1, continuation);
        this.viewModel = taxiViewModel;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new TaxiMapStateContinuation(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((TaxiMapStateContinuation) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        MutableStateFlow loadingState = this.viewModel.loadingState;
        loadingState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
