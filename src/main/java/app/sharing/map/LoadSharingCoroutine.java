/*
 * Suspend lambda run in a CoroutineScope that starts SendSignalCoroutine once per userSession,
 * guarded by that object's loaded flag. Unlike the other lambdas here, invoke returns Unit rather
 * than true.
 */
package app.sharing.map;

import app.home.ResultUtils;
import app.map.zone.RateRepository;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import functions.EffectBlock;
import scopes.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoadSharingCoroutine extends SuspendLambda implements EffectBlock {
    public final SharingViewModel viewModel;

    public LoadSharingCoroutine(SharingViewModel sharingViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = sharingViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadSharingCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object objCreate = create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        ((LoadSharingCoroutine) objCreate).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        SharingViewModel sharingViewModel = this.viewModel;
        // The flag is stored on userSession, not on this lambda, so every copy made by create sees
        // the same value.
        RateRepository serviceAreaData = sharingViewModel.userSession;
        // Only the first run starts the signal coroutine
        if (!serviceAreaData.loaded) {
            // The flag is set before launch, so the check fails on any later run even while the
            // launched coroutine is still going.
            serviceAreaData.loaded = true;
            CoroutineLauncher.launch(androidx.lifecycle.v0_2.i(sharingViewModel), null, 0, new SendSignalCoroutine(sharingViewModel, null), 3);
        }
        return Unit.INSTANCE;
    }
}
