package unnamed;

import core.Unit;

import kotlinx.coroutines.CoroutineScope;

import app.ride.routes.ExpandToggle;

import app.home.ResultUtils;

/**
 * Effect that connects the subscriptions screen to results coming back through navigation.
 */
public final class SubscriptionNavigationCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements functions.EffectBlock {
    public Object scope;
    public final app.ui.compose2.SubscriptionViewModel viewModel;

    public SubscriptionNavigationCollector(app.ui.compose2.SubscriptionViewModel model,
                                           kotlin.coroutines.Continuation completion) {
        super(2, completion);
        viewModel = model;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value,
                                                   kotlin.coroutines.Continuation completion) {
        // Each run gets a fresh instance carrying the same view model, with the launch scope
        // stored for invokeSuspend.
        SubscriptionNavigationCollector subscriptionNavigationCollector = new SubscriptionNavigationCollector(viewModel, completion);
        subscriptionNavigationCollector.scope = value;
        return subscriptionNavigationCollector;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        SubscriptionNavigationCollector subscriptionNavigationCollector = (SubscriptionNavigationCollector) create((CoroutineScope) object, (kotlin.coroutines.Continuation) object2);
        Unit unit = Unit.value;
        subscriptionNavigationCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // A failed resume result is rethrown here, before any work is done.
        ResultUtils.throwOnFailure(o);

        CoroutineScope coroutineScope = (CoroutineScope) scope;
        app.ui.compose2.SubscriptionViewModel model = viewModel;
        // The back stack owner is reset before the observers are registered.
        model.backStackOwner.reset();

        routing.AppNavigator appNavigator;
        appNavigator = model.appNavigator;

        // Two observers sit on the same route: a cancelled subscription triggers RefreshCoroutine
        // and an API error triggers ErrorCoroutine. Both are tied to coroutineScope, and the route
        // string must match the destination pattern exactly.
        ExpandToggle.observeResult(( appNavigator == null ? null : appNavigator).navController("subscriptionsRoute/{argumentPlaceholder}"), results.ResultType.SubscriptionCanceledResult, coroutineScope, new app.ui.compose2.RefreshCoroutine(model, null));

        appNavigator = model.appNavigator;

        ExpandToggle.observeResult(( appNavigator == null ? null : appNavigator).navController("subscriptionsRoute/{argumentPlaceholder}"), results.ResultType.ApiErrorNavigationResult, coroutineScope, new subscriptions.ErrorCoroutine(model, null));

        // Nothing here suspends, so the block completes in a single call.
        return Unit.value;
    }
}
