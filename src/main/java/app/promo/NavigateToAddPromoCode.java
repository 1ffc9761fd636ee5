/*
 * Coroutine body that subscribes the screen to scan results sent back to the add-promo-code route.
 * invoke copies the given CoroutineScope into a fresh instance via create and runs invokeSuspend
 * once, returning z_2.a. invokeSuspend looks up the back stack entry for
 * "addPromoCodeRoute/{argumentPlaceholder}" through the view model's navigator. It passes that
 * entry, the ScanCodeNavigationResult key, the scope and a new PromoResultHandler bound to the
 * same ScreenActions to ExpandToggle.collectResults.
 */
package app.promo;

import Hl.AppNavigator;

import app.ride.routes.ExpandToggle;

import kotlinx.coroutines.CoroutineScope;

import app.home.Z_2;

import zj.NavigationResultKey;

public final class NavigateToAddPromoCode extends Wh.i_2 implements fi.d_2 {
    /**
     * Set only by create, and cast to CoroutineScope in invokeSuspend, so an instance must come
     * from create before it runs.
     */
    public Object scope;
    public final ScreenActions viewModel;

    public NavigateToAddPromoCode(ScreenActions screenActions, Uh.d_2 continuation) {
        super(2, continuation);
        this.viewModel = screenActions;
    }

    @Override
    public final Uh.d_2 create(Object obj, Uh.d_2 continuation) {
        NavigateToAddPromoCode navigateToAddPromoCode = new NavigateToAddPromoCode(this.viewModel, continuation);
        navigateToAddPromoCode.scope = obj;
        return navigateToAddPromoCode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NavigateToAddPromoCode navigateToAddPromoCode = (NavigateToAddPromoCode) create((CoroutineScope) obj, (Uh.d_2) obj2);
        Ph.z_2 unit = Ph.z_2.a;
        navigateToAddPromoCode.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Z_2.c(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        ScreenActions screenActions = this.viewModel;
        mi.i_2[] delegatedProperties = ScreenActions.delegatedProperties;
        AppNavigator navigator = screenActions.navigator;
        ExpandToggle.collectResults(navigator.backStackEntry("addPromoCodeRoute/{argumentPlaceholder}"), NavigationResultKey.ScanCodeNavigationResult, coroutineScope, new PromoResultHandler(screenActions, null));
        return Ph.z_2.a;
    }
}
