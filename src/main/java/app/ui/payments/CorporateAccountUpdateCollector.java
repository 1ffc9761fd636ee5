/*
 * Coroutine body that, once started with a CoroutineScope, passes the view model's session-store
 * results for the corporate accounts route to ExpandToggle.collect, filtered by the
 * CorporateAccountUpdatedResult key, with a new CorporateAccountUpdatedHandler as the callback.
 */
package app.ui.payments;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import functions.EffectBlock;

import kotlinx.coroutines.CoroutineScope;

import app.ride.routes.ExpandToggle;

import app.home.ResultUtils;

import navresults.ResultKeys;

import kotlin.Unit;

public final class CorporateAccountUpdateCollector extends SuspendLambda implements EffectBlock {
    /**
     * Holds the CoroutineScope given to create, and invokeSuspend casts it back, so create must
     * run before invokeSuspend.
     */
    public Object L$0;
    public final CorporateAccountsViewModel viewModel;

    public CorporateAccountUpdateCollector(CorporateAccountsViewModel corporateAccountsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = corporateAccountsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CorporateAccountUpdateCollector collector = new CorporateAccountUpdateCollector(this.viewModel, continuation);
        collector.L$0 = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance through create and runs its body once, returning
        // Unit without suspending.
        CorporateAccountUpdateCollector collector = (CorporateAccountUpdateCollector) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // The handler is built with a null continuation and shares this collector's view model.
        ExpandToggle.collect(this.viewModel.sessionStore.resultsFor("corporateAccountsRoute/{argumentPlaceholder}"), ResultKeys.CorporateAccountUpdatedResult, coroutineScope, new CorporateAccountUpdatedHandler(this.viewModel, null));
        return Unit.INSTANCE;
    }
}
