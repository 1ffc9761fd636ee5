/*
 * Singleton four-argument lambda that renders CorporateAccountUi.Screen with a null first argument
 * and zero flags.
 */
package app.corporate;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import functions.QuadFunction;

import androidx.navigation.NavBackStackEntry;

import androidx.compose.animation.AnimatedContentScope;

import app.payment2.CorporateAccountUi;

public final class CorporateScreenLambda implements QuadFunction {

    public static final CorporateScreenLambda instance = new CorporateScreenLambda();

    @Override
    public final Object invoke(Object this_composable, Object navArgs, Object composer, Object i) {
        AnimatedContentScope composable = (AnimatedContentScope) this_composable;
        NavBackStackEntry args = (NavBackStackEntry) navArgs;
        Composer composer2 = (Composer) composer;
        ((Number) i).intValue();
        CorporateAccountUi.Screen(null, composer2, 0);
        return Unit.INSTANCE;
    }
}
