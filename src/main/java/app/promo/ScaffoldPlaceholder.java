/*
 * Four-argument callable, shared through INSTANCE, that renders PromoCodeUi.PromoCodeScreen with a
 * null first argument and the given composer. It ignores the AnimatedContentScope, the second
 * argument and the int flags, so every call renders the same way.
 */
package app.promo;

import androidx.compose.runtime.Composer;

import Ph.z_2;

import androidx.compose.animation.AnimatedContentScope;

import app.payment2.PromoCodeUi;

import fi.f_2;

public final class ScaffoldPlaceholder implements f_2 {
    public static final ScaffoldPlaceholder INSTANCE = new ScaffoldPlaceholder();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope animatedScope = (AnimatedContentScope) obj;
        Composer composer = (Composer) obj3;
        ((Number) obj4).intValue();
        PromoCodeUi.PromoCodeScreen(null, composer, 0);
        return z_2.a;
    }
}
