/*
 * Coroutine block that binds six result handlers to the wallet route's saved state, each tied to
 * its own result key. create records the coroutine scope, and invokeSuspend fetches the route's
 * SavedStateHandle, then calls collectResult once per key with that scope and a fresh handler. The
 * handlers live as long as that scope.
 */
package app.wallet;

import androidx.lifecycle.SavedStateHandle;

import app.home.ResultUtils;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import functions.EffectBlock;

import results.NavigationResultKey;

import results.NavigationResults;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine block that subscribes the wallet to results delivered back to its route.
 */
public final class NavigationResultsCoroutine extends SuspendLambda implements EffectBlock {
    /**
     * Set only by create; it holds the CoroutineScope that runs every collection.
     */
    public Object scope;
    public final WalletViewModel viewModel;

    public NavigationResultsCoroutine(WalletViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // A new instance per run keeps the scope private to that run.
        NavigationResultsCoroutine coroutine = new NavigationResultsCoroutine(viewModel, continuation);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Runs the body synchronously on the new instance and returns Unit.
        NavigationResultsCoroutine coroutine = (NavigationResultsCoroutine) create((CoroutineScope) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        WalletViewModel viewModel = this.viewModel;
        // This route pattern must match the one the wallet is registered under, or no results
        // arrive on this handle.
        SavedStateHandle handle = viewModel.navigator.savedStateHandleFor("walletRoute/{argumentPlaceholder}");
        // Each handler gets a null continuation, since collectResult drives it through create.
        NavigationResults.collectResult(handle, NavigationResultKey.WebPaymentCardAddedNavigationResult, scope, new WebPaymentCardAddedHandler(viewModel, null));
        NavigationResults.collectResult(handle, NavigationResultKey.PaymentCardAddedNavigationResult, scope, new PaymentCardAddedHandler(viewModel, null));
        NavigationResults.collectResult(handle, NavigationResultKey.AddPaymentCardNavigationResult, scope, new AddPaymentCardHandler(viewModel, null));
        NavigationResults.collectResult(handle, NavigationResultKey.WebPaymentSuccessNavigationResult, scope, new WebPaymentSuccessHandler(viewModel, null));
        NavigationResults.collectResult(handle, NavigationResultKey.PaymentMethodUpdatedResult, scope, new PaymentMethodUpdatedHandler(viewModel, null));
        NavigationResults.collectResult(handle, NavigationResultKey.ApiErrorNavigationResult, scope, new ApiErrorHandler(viewModel, null));
        // Returns right after registering; collection continues inside the scope.
        return Unit.INSTANCE;
    }
}
