/*
 * Coroutine block run when an add-card result arrives; it navigates to the payment method screen
 * and reports the result as handled. NavigationResultsCoroutine registers it for
 * AddPaymentCardNavigationResult. invoke builds a fresh copy through create, then runs its body at
 * once.
 */
package app.wallet;

import addcardresults.AddPaymentCardResult;

import app.home.ResultUtils;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import destinations.PaymentMethodRoute;

import functions.EffectBlock;

import tormevan.app.ui.screens.paymentmethod.PaymentMethodArgs;

import routes.Direction;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Handles the add-card request by opening the payment method screen.
 */
public final class AddPaymentCardHandler extends SuspendLambda implements EffectBlock {
    /**
     * Supplies the navigator and the route arguments used for navigation.
     */
    public final WalletViewModel viewModel;

    public AddPaymentCardHandler(WalletViewModel viewModel, Continuation continuation) {
        // Arity 2: the block takes the result value and a continuation.
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The result value is dropped; only the view model carries over.
        return new AddPaymentCardHandler(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ((AddPaymentCardHandler) create((AddPaymentCardResult) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
        // TRUE is returned whatever the body did.
        return Boolean.TRUE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        WalletViewModel viewModel = this.viewModel;
        // The wallet's own origin is forwarded so the payment method screen knows where it was
        // opened from.
        Direction direction = PaymentMethodRoute.directionFor(new PaymentMethodArgs(viewModel.args.origin, null, false, true, false, 22, null));
        viewModel.navigator.navigate(direction);
        return Boolean.TRUE;
    }
}
