/*
 * When a `Throwable` arrives, this handler sets the view model's `isLoading` flag back to false.
 * `create` ignores its object argument, so the error itself is never stored or inspected. `invoke`
 * builds a fresh instance, runs `invokeSuspend`, and returns `Boolean.FALSE` whatever happens.
 */
package corporate.account;

import tormevan.app.ui.screens.corporateaccountdelete.DeleteCorporateAccountViewModel;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import lambdas.EffectBlock;

import app.home.ResultUtils;

public final class DisableLoadingOnError extends SuspendLambda implements EffectBlock {

    public final DeleteCorporateAccountViewModel viewModel;

    public DisableLoadingOnError(DeleteCorporateAccountViewModel deleteCorporateAccountViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = deleteCorporateAccountViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DisableLoadingOnError(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((DisableLoadingOnError) create((Throwable) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Boolean.FALSE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        // This is the only state it touches. It reverses the true value that `EnableLoadingAction`
        // writes to the same flag.
        this.viewModel.isLoading.setValue(Boolean.FALSE);
        return Boolean.FALSE;
    }
}
