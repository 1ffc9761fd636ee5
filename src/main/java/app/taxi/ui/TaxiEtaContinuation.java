/*
 * Runs on each vehicles response. It sets the fetcher's maxAge from the server's refresh interval
 * and returns the response unchanged, so the fetcher's cache lifetime follows the latest response.
 */
package app.taxi.ui;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.fetch.Fetcher;

import functions.EffectBlock;

import app.home.ResultUtils;

import tormevan.rider.data.taxi.TaxiVehiclesResponse;

import time.Duration;
import time.DurationUnit;

import timeutil.DurationUtils;

public final class TaxiEtaContinuation extends SuspendLambda implements EffectBlock {
    public Object vehicles;
    public final Fetcher etaState;

    public TaxiEtaContinuation(Fetcher fetcher, Continuation continuation) {
        super(2, continuation);
        this.etaState = fetcher;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        TaxiEtaContinuation taxiEtaContinuation = new TaxiEtaContinuation(this.etaState, continuation);
        // The incoming response is kept on the new instance because invokeSuspend receives only
        // Unit and reads the response from this field.
        taxiEtaContinuation.vehicles = value;
        return taxiEtaContinuation;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((TaxiEtaContinuation) create((TaxiVehiclesResponse) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        final TaxiVehiclesResponse it = (TaxiVehiclesResponse) this.vehicles;
        Integer num = it.refreshSeconds;
        Fetcher fetcher = this.etaState;
        int maxAge;
        if (num != null) {
            int staticInit = Duration.STATIC_INIT;
            // Seconds are converted to whole milliseconds and narrowed to int. For example,
            // refreshSeconds 30 gives maxAge 30000.
            maxAge = (int) Duration.inWholeMilliseconds(DurationUtils.toDuration(num, DurationUnit.SECONDS));
        } else {
            // No interval given by the server: the cached value never expires
            maxAge = Integer.MAX_VALUE;
        }
        fetcher.maxAge = maxAge;
        return it;
    }
}
