/*
 * Builds two d_2 wrappers with fixed keys. Only the one around PromoInfoContent.iconInstance is
 * stored in lambda; the one around contentInstance is created and not kept.
 */
package app.promo;

import M0.d_2;

public abstract class PromoComposableHolder {
    public static final d_2 lambda;

    static {
        lambda = new d_2(false, 972517761, PromoInfoContent.iconInstance);
        new d_2(false, -245556157, PromoInfoContent.contentInstance);
    }
}
