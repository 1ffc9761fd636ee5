/*
 * This action sets the view model's `isLoading` flag to true. It is a one-argument function, so
 * `invoke` treats its single argument as the continuation. `invoke` builds a fresh instance with
 * `create`, runs `invokeSuspend`, and returns `Unit`.
 */
package corporate.account;

import tormevan.app.ui.screens.corporateaccountdelete.DeleteCorporateAccountViewModel;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import app.home.ResultUtils;

public final class EnableLoadingAction extends SuspendLambda implements Function1<Object, Object> {

    public final DeleteCorporateAccountViewModel viewModel;

    public EnableLoadingAction(DeleteCorporateAccountViewModel deleteCorporateAccountViewModel, Continuation continuation) {
        super(1, continuation);
        this.viewModel = deleteCorporateAccountViewModel;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new EnableLoadingAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        EnableLoadingAction enableLoadingAction = (EnableLoadingAction) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        enableLoadingAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        // `DisableLoadingOnError` clears this flag again when it receives a `Throwable`.
        this.viewModel.isLoading.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
