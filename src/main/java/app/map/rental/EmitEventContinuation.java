/*
 * Suspend block that ignores its Unit argument and emits a NavRouteMapper built with 20 on the
 * view model's navEvents. create copies only the view model, so each invoke runs a fresh instance
 * bound to the given continuation.
 */
package app.map.rental;

import app.home.ResultUtils;
import app.rider.nav.NavRouteMapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import functions.EffectBlock;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class EmitEventContinuation extends SuspendLambda implements EffectBlock {
    public final RentViewModel viewModel;

    public EmitEventContinuation(RentViewModel rentViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = rentViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EmitEventContinuation(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EmitEventContinuation) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        // Nothing is checked first, so an event is emitted on every run.
        this.viewModel.navEvents.emit(new NavRouteMapper(20));
        return Unit.INSTANCE;
    }
}
