/*
 * Composable content for a navigation destination that draws the wallet screen. It ignores the
 * animation scope, the back-stack entry and the incoming change flags, and calls the screen with
 * default arguments.
 */
package app.wallet;

import androidx.compose.animation.AnimatedContentScope;

import androidx.navigation.NavBackStackEntry;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import app.home.WalletScreens;

import functions.ComposableBlock;

public final class ComposableInvoker implements ComposableBlock {

    @Override
    public final Object invoke(Object o, Object o2, Object o3, Object o4) {
        AnimatedContentScope $this$composable = (AnimatedContentScope) o;
        NavBackStackEntry it = (NavBackStackEntry) o2;
        Composer $composer = (Composer) o3;
        ((Number) o4).intValue();

        // Passes null and the 1 mask so WalletScreen falls back to its defaults.
        WalletScreens.WalletScreen(null, $composer, 0, 1);
        return Unit.INSTANCE;
    }
    /**
     * Single shared instance, wrapped by ComposableLambdaHolder.
     */
    public static final ComposableInvoker INSTANCE = new ComposableInvoker();
}
