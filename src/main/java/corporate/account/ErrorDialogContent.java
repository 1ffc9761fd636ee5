/*
 * Composable content for a navigation back-stack entry. It calls `ScreenActions.show` with a null
 * first argument and the supplied composer. The entry and the integer argument are read but do not
 * change what is shown.
 */
package corporate.account;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.navigation.NavBackStackEntry;

import screens.ScreenActions;

import lambdas.ComposableContent;

public final class ErrorDialogContent implements ComposableContent {

    public static final ErrorDialogContent INSTANCE = new ErrorDialogContent();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        NavBackStackEntry it = (NavBackStackEntry) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        ScreenActions.show(null, composer, 0);
        return Unit.INSTANCE;
    }
}
