package app.wallet;

import layout.LayoutScope;

import navigation.NavArguments;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import app.home.WalletScreens;

import functions.ComposableBlock;

public final class ComposableInvoker implements ComposableBlock {

    @Override
    public final Object invoke(Object o, Object o2, Object o3, Object o4) {
        LayoutScope $this$composable = (LayoutScope) o;
        NavArguments it = (NavArguments) o2;
        Composer $composer = (Composer) o3;
        ((Number) o4).intValue();

        // Scope, arguments and the flags parameter are not read; the screen always gets null and
        // 0.
        WalletScreens.WalletScreen(null, $composer, 0);
        return Unit.INSTANCE;
    }
    public static final ComposableInvoker INSTANCE = new ComposableInvoker();
}
