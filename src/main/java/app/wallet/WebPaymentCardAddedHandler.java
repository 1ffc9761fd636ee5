/*
 * Handles the result of adding a card on the web. When the result is true it opens the card-added
 * screen. If the wallet was opened with returnToWallet, that screen gets the wallet route as its
 * return target. create copies the Boolean result into a field, and invoke runs the body at once.
 */
package app.wallet;

import app.home.ResultUtils;

import cardroutes.PaymentCardAddedRoute;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import functions.EffectBlock;

import tormevan.app.ui.screens.paymentcardadded.PaymentCardAddedArgs;

import routes.Direction;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Handles the web card-added result by opening the card-added screen.
 */
public final class WebPaymentCardAddedHandler extends SuspendLambda implements EffectBlock {
    /**
     * Unboxed from the result in create, so a null result throws a NullPointerException there.
     */
    public boolean cardAdded;
    public final WalletViewModel viewModel;

    public WebPaymentCardAddedHandler(WalletViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        WebPaymentCardAddedHandler handler = new WebPaymentCardAddedHandler(viewModel, continuation);
        // The value is unboxed from Boolean here.
        handler.cardAdded = (Boolean) value;
        return handler;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Boolean added = (Boolean) o;
        ((WebPaymentCardAddedHandler) create(added, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
        // TRUE is returned whether or not navigation happened.
        return Boolean.TRUE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        // A false result does nothing and still reports TRUE.
        if (cardAdded) {
            WalletViewModel viewModel = this.viewModel;
            // The route pattern passed here must match the wallet's registered route, or the
            // return target will not resolve; null means no return to the wallet.
            Direction direction = PaymentCardAddedRoute.directionFor(new PaymentCardAddedArgs(viewModel.args.returnToWallet ? "walletRoute/{argumentPlaceholder}" : null));
            viewModel.navigator.navigate(direction);
        }
        return Boolean.TRUE;
    }
}
