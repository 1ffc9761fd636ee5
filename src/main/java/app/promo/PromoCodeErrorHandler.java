/*
 * Error path for a promo code request. invoke builds a fresh instance for the Throwable and runs
 * invokeSuspend, which applies RouteSelectorLambda(17) to the view model through
 * BaseViewModel.updateState. Both return Boolean.FALSE.
 */
package app.promo;

import Jl.BaseViewModel;

import Ph.z_2;

import app.bottomsheet.RouteSelectorLambda;

import app.home.Z_2;

public final class PromoCodeErrorHandler extends Wh.i_2 implements fi.d_2 {
    public final ScreenActions viewModel;

    public PromoCodeErrorHandler(ScreenActions screenActions, Uh.d_2 continuation) {
        super(2, continuation);
        this.viewModel = screenActions;
    }

    @Override
    public final Uh.d_2 create(Object obj, Uh.d_2 continuation) {
        // The Throwable is not kept, so every error produces the same state update.
        return new PromoCodeErrorHandler(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((PromoCodeErrorHandler) create((Throwable) obj, (Uh.d_2) obj2)).invokeSuspend(z_2.a);
        return Boolean.FALSE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Z_2.c(obj);
        BaseViewModel.updateState(this.viewModel, new RouteSelectorLambda(17));
        return Boolean.FALSE;
    }
}
