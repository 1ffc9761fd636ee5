/*
 * Runs as a coroutine body that wires the map state to the rental view model. It installs a camera
 * listener, a zone listener and a dispatch callback on the LocationState. It then hands a
 * ContextCollectLambda built from the same map state, view model and context to CoroutineLauncher
 * together with the received scope. create stores that CoroutineScope in event, and invokeSuspend
 * casts it back.
 */
package app.map.rental;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.dispatch.DispatchCallback;
import app.map.zone.ZoneListener;
import camera.CameraListener;
import coroutines.CoroutineLauncher;
import maps.LocationState;

public final class RideEffectHandler extends SuspendLambda implements Function2 {
    /**
     * Set by create to the CoroutineScope the body later launches into; it is null until then.
     */
    public Object event;
    public final Context $context;
    public final LocationState $mapState;
    public final RentViewModel viewModel;

    public RideEffectHandler(LocationState locationState, Continuation continuation, RentViewModel rentViewModel, Context context) {
        super(2, continuation);
        this.$mapState = locationState;
        this.viewModel = rentViewModel;
        this.$context = context;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        RideEffectHandler rideEffectHandler = new RideEffectHandler(this.$mapState, continuation, this.viewModel, this.$context);
        rideEffectHandler.event = obj;
        return rideEffectHandler;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((RideEffectHandler) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.event;
        RentViewModel rentViewModel = this.viewModel;
        LocationState locationState = this.$mapState;
        // The listeners are installed before the launch call, so the launched lambda starts with
        // them already on the map state.
        locationState.setCameraListener(new CameraListener(rentViewModel, locationState, locationState, 8));
        locationState.setZoneListener(new ZoneListener());
        locationState.setDispatchCallback(new DispatchCallback(25, rentViewModel));
        // Each run calls the three setters again and makes one more launch call in the given
        // scope. The body returns Unit right after this call.
        CoroutineLauncher.launch$default(coroutineScope, null, 0, new ContextCollectLambda(this.$mapState, null, this.viewModel, this.$context), 3);
        return Unit.INSTANCE;
    }
}
