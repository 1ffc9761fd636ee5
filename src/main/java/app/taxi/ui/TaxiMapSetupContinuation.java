package app.taxi.ui;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import functions.ActionCallback;
import functions.EffectBlock;

import handlers.IndexedHandler;

import listeners.IndexedListener;

import maps.MapConfig;

import mapstate.LocationState;

import app.home.ResultUtils;

import scopes.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Effect that configures the map, then invokes onLoaded from a child coroutine.
 */
public final class TaxiMapSetupContinuation extends SuspendLambda implements EffectBlock {
    public final ActionCallback onLoaded;
    /**
     * Holds the scope passed to create. invokeSuspend launches the delayed callback in it.
     */
    public Object scope;
    public final LocationState map;

    public TaxiMapSetupContinuation(LocationState locationState, ActionCallback actionCallback, Continuation continuation) {
        super(2, continuation);
        this.map = locationState;
        this.onLoaded = actionCallback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        TaxiMapSetupContinuation taxiMapSetupContinuation = new TaxiMapSetupContinuation(this.map, this.onLoaded, continuation);
        taxiMapSetupContinuation.scope = value;
        return taxiMapSetupContinuation;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((TaxiMapSetupContinuation) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        MapConfig mapStyleOptions = new MapConfig();
        LocationState locationState = this.map;
        // The config, handler and listener are all applied before onLoaded can run, so the
        // callback sees a configured map.
        locationState.applyConfig(mapStyleOptions);
        locationState.setHandler(new IndexedHandler(8));
        locationState.setListener(new IndexedListener(7));
        // Launched rather than called directly, so setup returns without waiting for the delay.
        CoroutineLauncher.launch(scope, null, 0, new DelayedInvokeLambda(this.onLoaded, null), 3);
        return Unit.INSTANCE;
    }
}
