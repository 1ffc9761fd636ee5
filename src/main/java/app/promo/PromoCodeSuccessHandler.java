/*
 * Runs once a PromoCodeResponse arrives for an accepted code. It logs
 * PROMO_CODE_SUCCESSFULLY_ENTERED and clears promoCodeState inside a nested snapshot taken from
 * the current mutable one. It then stores the response in state through CaseDispatcher(6, ...),
 * launches a PromoRefreshRequest via RequestLauncher with ErrorSuppressor on the error side, and
 * triggers successSignal. The snapshot block fully finishes before the state update, the refresh
 * and the signal.
 */
package app.promo;

import Af.CaseDispatcher;

import Jl.BaseViewModel;

import Ph.z_2;

import Qa.RequestLauncher;

import androidx.lifecycle.v0_2;

import tormevan.rider.data.user.PromoCodeResponse;

import app.home.Z_2;

public final class PromoCodeSuccessHandler extends Wh.i_2 implements fi.d_2 {
    /**
     * Filled by create with the incoming PromoCodeResponse; invokeSuspend casts it back.
     */
    public Object response;
    public final ScreenActions viewModel;

    public PromoCodeSuccessHandler(ScreenActions screenActions, Uh.d_2 continuation) {
        super(2, continuation);
        this.viewModel = screenActions;
    }

    @Override
    public final Uh.d_2 create(Object obj, Uh.d_2 continuation) {
        PromoCodeSuccessHandler promoCodeSuccessHandler = new PromoCodeSuccessHandler(this.viewModel, continuation);
        promoCodeSuccessHandler.response = obj;
        return promoCodeSuccessHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PromoCodeSuccessHandler promoCodeSuccessHandler = (PromoCodeSuccessHandler) create((PromoCodeResponse) obj, (Uh.d_2) obj2);
        z_2 unit = z_2.a;
        promoCodeSuccessHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Z_2.c(obj);
        PromoCodeResponse promoCodeResponse = (PromoCodeResponse) this.response;
        ScreenActions screenActions = this.viewModel;
        screenActions.analytics.logEvent("PROMO_CODE_SUCCESSFULLY_ENTERED");
        // Clear the entered code inside a nested mutable snapshot, then apply it.
        O0.i_2 current = O0.o_2.k();
        O0.e_2 mutableSnapshot;
        if (current instanceof O0.e_2) {
            mutableSnapshot = (O0.e_2) current;
        } else {
            mutableSnapshot = null;
        }
        // If the current snapshot is not an O0.e_2, or D returns null, control drops to the
        // IllegalStateException. In that case the state update, refresh and signal never run,
        // although the analytics event has already been logged.
        if (mutableSnapshot != null) {
            O0.e_2 nested = mutableSnapshot.D(null, null);
            if (nested != null) {
                try {
                    // The finally block calls O0.i_2.q(previous) whether or not setValue throws.
                    O0.i_2 previous = nested.j();
                    try {
                        mi.i_2 property = ScreenActions.delegatedProperties[0];
                        screenActions.promoCodeState.setValue("", property);
                    } finally {
                        O0.i_2.q(previous);
                    }
                } catch (Throwable e) {
                    // On failure, nested.c() runs before the original error propagates. On
                    // success, c() runs after w().c().
                    try {
                        throw e;
                    } finally {
                        nested.c();
                    }
                }
                nested.w().c();
                nested.c();
                BaseViewModel.updateState(screenActions, new CaseDispatcher(6, promoCodeResponse));
                b3.a_2 scope = v0_2.i(screenActions);
                PromoRefreshRequest request = new PromoRefreshRequest(screenActions, null);
                ErrorSuppressor errorSuppressor = new ErrorSuppressor(2, null);
                // The load is tied to the view model's loadingState and to the scope from v0_2.i.
                // Its failures go to ErrorSuppressor, which returns true.
                RequestLauncher.launch(screenActions.loadingState, scope, null, request, null, errorSuppressor, null, 42);
                screenActions.successSignal.trigger();
                return z_2.a;
            }
        }
        throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
    }
}
