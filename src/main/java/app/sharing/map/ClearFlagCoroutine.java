/*
 * Suspend lambda that, when run, resets the view model's _isSubmitting flow to false and reports
 * true. invoke builds a fresh copy through create and runs its body at once with Unit, so its
 * first argument is only cast to SelectPhotoBlock and is never stored.
 */
package app.sharing.map;

import app.home.ResultUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import functions.EffectBlock;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ClearFlagCoroutine extends SuspendLambda implements EffectBlock {
    public final SharingViewModel viewModel;

    public ClearFlagCoroutine(SharingViewModel sharingViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = sharingViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearFlagCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object objCreate = create((SelectPhotoBlock) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        ((ClearFlagCoroutine) objCreate).invokeSuspend(unit);
        return Boolean.TRUE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        MutableStateFlow formFieldController = this.viewModel._isSubmitting;
        // getClass() throws NullPointerException if the flow field is null, before setValue is
        // reached.
        formFieldController.getClass();
        formFieldController.setValue(null, Boolean.FALSE);
        return Boolean.TRUE;
    }
}
