/*
 * Handles a ScanResult passed to it. invokeSuspend writes scanResult.code into the view model with
 * updatePromoCode, then submits the same code with scanResult.type through submitPromoCode. invoke
 * wraps the event in a fresh instance via create, runs it once and returns Boolean.TRUE.
 */
package app.promo;

import Ij.ScanResult;

import Ph.z_2;

import app.home.Z_2;

public final class PromoResultHandler extends Wh.i_2 implements fi.d_2 {
    public Object event;
    public final ScreenActions viewModel;

    public PromoResultHandler(ScreenActions screenActions, Uh.d_2 continuation) {
        super(2, continuation);
        this.viewModel = screenActions;
    }

    @Override
    public final Uh.d_2 create(Object obj, Uh.d_2 continuation) {
        PromoResultHandler promoResultHandler = new PromoResultHandler(this.viewModel, continuation);
        promoResultHandler.event = obj;
        return promoResultHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PromoResultHandler promoResultHandler = (PromoResultHandler) create((ScanResult) obj, (Uh.d_2) obj2);
        z_2 unit = z_2.a;
        promoResultHandler.invokeSuspend(unit);
        return Boolean.TRUE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Z_2.c(obj);
        ScanResult scanResult = (ScanResult) this.event;
        String str = scanResult.code;
        ScreenActions screenActions = this.viewModel;
        // The code is stored before submission, so the stored value and the submitted one are the
        // same string.
        screenActions.updatePromoCode(str);
        String str2 = scanResult.code;
        screenActions.submitPromoCode(str2, scanResult.type);
        return Boolean.TRUE;
    }
}
