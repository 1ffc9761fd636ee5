package app.ui.booking;

import androidx.lifecycle.ViewModel;
import app.map.rental.RentViewModel;
import app.payment2.ArrayViewModelHelpers;
import app.payment2.RentCalendarUi;
import kotlin.Unit;
import extras.CreationExtras;
import extras.CreationExtrasDefaults;
import functions.ComposableFunction4;
import injection.ViewModelProviderKey;
import kotlin.jvm.functions.Function1;
import navhost.NavigationHost;
import navigation.NavArguments;
import androidx.navigation.NavController;
import providers.ViewModelFactory;
import androidx.compose.runtime.Composer;
import runtime.ComposerDefaults;
import androidx.compose.runtime.ComposerImpl;
import runtime.CompositionLocalKey;
import runtime.EmptyState2;

/**
 * Calendar destination body. RentViewModel is scoped to the homeRoute back-stack entry, not this
 * destination, so the calendar result lands in the instance shared through homeRoute.
 */
public final class RentalHomeContent implements ComposableFunction4 {

    public static final RentalHomeContent instance = new RentalHomeContent();

    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3, final Object p4) {
        NavArguments navArguments = (NavArguments) p2;
        Composer composer = (Composer) p3;

        CompositionLocalKey navControllerKey = NavigationHost.navControllerKey;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        final NavController navController = (NavController) composerImpl.consume(navControllerKey);

        // Each start call is closed by a matching endGroup in reverse order. Unbalanced groups
        // corrupt the composition.
        composerImpl.startReplaceGroup(5004770);
        boolean invalid$iv = composerImpl.changedInstance(navArguments);
        Object value$iv = composerImpl.rememberedValue();
        EmptyState2 empty = ComposerDefaults.Empty;
        // The back-stack lookup is remembered. It is redone only when navArguments changes
        // instance or nothing is stored yet.
        if (invalid$iv || value$iv == empty) {
            value$iv = navController.getBackStackEntry("homeRoute");
            composerImpl.updateRememberedValue(value$iv);
        }
        NavArguments backStackEntry = (NavArguments) value$iv;
        composerImpl.endGroup(false);
        composerImpl.startGroup(1890788296);
        ViewModelFactory factory = ViewModelProviderKey.factoryFor(backStackEntry, composerImpl);
        composerImpl.startGroup(1729797275);

        CreationExtras extras;
        // A null entry falls back to empty creation extras instead of failing.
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
                composerImpl
        );

        composerImpl.endGroup(false);
        composerImpl.endGroup(false);

        final RentViewModel vm = (RentViewModel) obj2;

        composerImpl.startReplaceGroup(-1633490746);
        // The handler is rebuilt only when vm or navController changes, so CalendarScreen gets a
        // stable callback across recompositions.
        boolean invalid = composerImpl.changed(vm) | composerImpl.changed(navController);
        Object productValue = composerImpl.rememberedValue();
        if (invalid || productValue == empty) {
            // Kind 0 is the branch that takes a CalendarResult.
            productValue = new RentalNavigationHandler(vm, navController, 0);
            composerImpl.updateRememberedValue(productValue);
        }
        final Function1 onNavigate = (Function1) productValue;
        composerImpl.endGroup(false);

        RentCalendarUi.CalendarScreen(null, onNavigate, composerImpl, 0);

        return Unit.INSTANCE;
    }
}
