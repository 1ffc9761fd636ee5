/*
 * Suspend lambda that writes TRUE into the view model's loadingState flow when run. Each call to
 * invoke builds a fresh instance through create and runs its body synchronously.
 */
package app.corporate;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.home.ResultUtils;

public final class LoadingStateSetter extends SuspendLambda implements Function1 {

    public final CorporateAccountViewModel viewModel;

    /**
     * The arity of 1 passed to super matches invoke, which takes only the continuation.
     */
    public LoadingStateSetter(CorporateAccountViewModel corporateAccountViewModel, Continuation continuation) {
        super(1, continuation);
        this.viewModel = corporateAccountViewModel;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new LoadingStateSetter(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // A new instance per call keeps separate runs from sharing a continuation.
        LoadingStateSetter lambda = (LoadingStateSetter) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure, before any state is changed.
        ResultUtils.throwOnFailure(obj);
        MutableStateFlow formFieldController = this.viewModel.loadingState;
        Boolean bool = Boolean.TRUE;
        // getClass acts as a null check on the flow before the update.
        formFieldController.getClass();
        formFieldController.update(null, bool);
        return Unit.INSTANCE;
    }
}
