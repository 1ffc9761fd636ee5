/*
 * Exposes one d_2 wrapper, keyed -1383840949, around ScaffoldPlaceholder.INSTANCE.
 */
package app.promo;

import M0.d_2;

public abstract class PromoComposables {
    public static final d_2 lambda = new d_2(false, -1383840949, ScaffoldPlaceholder.INSTANCE);
}
