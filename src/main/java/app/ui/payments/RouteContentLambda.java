/*
 * Navigation destination content that shows RouteScreen on every call, ignoring the animation
 * scope and the back stack entry.
 */
package app.ui.payments;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import common.RouteScreen;

import androidx.compose.animation.AnimatedContentScope;

import functions.ComposableContent4;

import androidx.navigation.NavBackStackEntry;

public final class RouteContentLambda implements ComposableContent4 {
    public static final RouteContentLambda instance = new RouteContentLambda();
    @Override public final Object invoke(Object a, Object b, Object c, Object d) {
        AnimatedContentScope navScope = (AnimatedContentScope) a;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) b;
        Composer composer = (Composer) c;
        ((Number) d).intValue();
        RouteScreen.show(null, composer, 0);
        return Unit.INSTANCE;
    }
}
