/*
 * The composable body of the calendar destination. It finds the home back-stack entry and obtains
 * the RentViewModel scoped to that entry. It then gives CalendarScreen a RentalNavigationHandler
 * of kind 0, so calendar results update the home view model. Both the entry lookup and the handler
 * are remembered inside replace groups and rebuilt only when their keys change.
 */
package app.ui.booking;

import androidx.lifecycle.ViewModel;
import app.map.rental.RentViewModel;
import app.payment2.ArrayViewModelHelpers;
import app.payment2.RentCalendarUi;
import kotlin.Unit;
import androidx.lifecycle.viewmodel.CreationExtras;
import extras.CreationExtrasDefaults;
import functions.ComposableFunction4;
import injection.ViewModelProviderKey;
import kotlin.jvm.functions.Function1;
import navhost.NavigationHost;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import providers.ViewModelFactory;
import androidx.compose.runtime.Composer;
import runtime.ComposerDefaults;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;

public final class RentalHomeContent implements ComposableFunction4 {

    public static final RentalHomeContent instance = new RentalHomeContent();

    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3, final Object p4) {
        NavBackStackEntry navArguments = (NavBackStackEntry) p2;
        Composer composer = (Composer) p3;

        CompositionLocal navControllerKey = NavigationHost.navControllerKey;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The NavController comes from the composition local, so this must run inside a navigation
        // host that provides it.
        final NavController navController = (NavController) composerImpl.consume(navControllerKey);

        composerImpl.startReplaceGroup(5004770);
        boolean invalid$iv = composerImpl.changedInstance(navArguments);
        Object value$iv = composerImpl.rememberedValue();
        Object empty = ComposerDefaults.Empty;
        // The lookup is redone when the incoming back-stack entry changes or nothing is remembered
        // yet. NavController.getBackStackEntry throws IllegalArgumentException when "homeRoute" is
        // not on the back stack, so this screen must be reached from home.
        if (invalid$iv || value$iv == empty) {
            value$iv = navController.getBackStackEntry("homeRoute");
            composerImpl.updateRememberedValue(value$iv);
        }
        NavBackStackEntry backStackEntry = (NavBackStackEntry) value$iv;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(1890788296);
        // With the home entry as owner, the view model lives in the home entry's store, not in
        // this destination's store.
        ViewModelFactory factory = ViewModelProviderKey.factoryFor(backStackEntry, composerImpl);
        composerImpl.startReplaceGroup(1729797275);

        CreationExtras extras;
        if (backStackEntry != null) {
            extras = backStackEntry.getDefaultViewModelCreationExtras();
        } else {
            extras = CreationExtrasDefaults.Empty;
        }
        ViewModel obj2 = ArrayViewModelHelpers.createViewModelForClass(
                RentViewModel.class,
                backStackEntry,
                factory,
                extras,
                composerImpl, 0
        );

        composerImpl.endReplaceGroup();
        // These two calls close the inner and the outer view-model groups. Starts and ends must
        // stay paired in this nesting order.
        composerImpl.endReplaceGroup();

        final RentViewModel vm = (RentViewModel) obj2;

        composerImpl.startReplaceGroup(-1633490746);
        boolean invalid = composerImpl.changed(vm) | composerImpl.changed(navController);
        Object productValue = composerImpl.rememberedValue();
        // A new handler is built only when the view model or the controller changes, so
        // CalendarScreen keeps the same callback across recompositions.
        if (invalid || productValue == empty) {
            productValue = new RentalNavigationHandler(vm, navController, 0);
            composerImpl.updateRememberedValue(productValue);
        }
        final Function1 onNavigate = (Function1) productValue;
        composerImpl.endReplaceGroup();

        RentCalendarUi.CalendarScreen(null, onNavigate, composerImpl, 0, 1);

        return Unit.INSTANCE;
    }
}
