/*
 * Renders one navigation destination per instance, chosen by an integer case: 0 calls u1_2.a, 1
 * PaymentSheet.render, 2 RideRoutesScreen.render, and any other value HomeScreen.render. Each
 * invoke receives the back stack entry, the composer and an integer, and every branch remembers a
 * NavRouteHandler built from the stored NavController, so the screen gets the same handler object
 * across recompositions until the controller changes. The home branch also looks up the homeRoute
 * entry and obtains a SharingViewModel with that entry as owner before rendering.
 */
package app.dispatch2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import Ph.z_2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.home.HomeScreen;

import app.payment2.ArrayViewModelHelpers;
import app.payment2.PaymentSheet;

import app.ride.routes.RideRoutesScreen;

import app.sharing.map.SharingViewModel;

import com.google.android.gms.internal.measurement.u1_2;

import fi.e_2;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

public final class RouteContentLambda implements e_2 {
    // Selects which route's content this lambda renders.
    public final int type;
    /**
     * Shared by all branches; passed into each NavRouteHandler and, in the home branch, used for
     * the homeRoute lookup.
     */
    public final NavController navController;

    /**
     * Controller first, case second; the case also decides which NavRouteHandler variant is built
     * (0, 2, 8 or 10).
     */
    public RouteContentLambda(final NavController navController, final int type) {
        this.type = type;
        this.navController = navController;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3) {
        switch (this.type) {
            case 0: {
                final NavBackStackEntry navArguments = (NavBackStackEntry) p1;
                final Composer composer = (Composer) p2;
                ((Number) p3).intValue();
                final ComposerImpl composerImpl = (ComposerImpl) composer;
                // The group brackets the remembered slot so its position stays fixed;
                // endReplaceGroup must follow before the screen is called.
                composerImpl.startReplaceGroup(5004770);
                final NavController navController = this.navController;
                // Builds the handler when the stored value is E0.l.a or the controller differs;
                // otherwise the stored Function1 is reused unchanged.
                final boolean changed = composerImpl.changed(navController);
                Object remembered = composerImpl.rememberedValue();
                if (changed || remembered == E0.l.a) {
                    remembered = new NavRouteHandler(navController, 0);
                    composerImpl.updateRememberedValue(remembered);
                }
                final Function1 function1 = (Function1) remembered;
                composerImpl.endReplaceGroup();
                u1_2.a(function1, null, composerImpl, 0);
                return z_2.a;
            }
            // Same remember pattern as case 0 but with handler variant 2, and the handler goes to
            // PaymentSheet.render as its second argument.
            case 1: {
                final NavBackStackEntry navArguments = (NavBackStackEntry) p1;
                final Composer composer = (Composer) p2;
                ((Number) p3).intValue();
                final ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(5004770);
                final NavController navController = this.navController;
                final boolean changed = composerImpl.changed(navController);
                Object remembered = composerImpl.rememberedValue();
                if (changed || remembered == E0.l.a) {
                    remembered = new NavRouteHandler(navController, 2);
                    composerImpl.updateRememberedValue(remembered);
                }
                final Function1 function1 = (Function1) remembered;
                composerImpl.endReplaceGroup();
                PaymentSheet.render(null, function1, composerImpl, 0);
                return z_2.a;
            }
            // Same pattern with handler variant 8, passed to RideRoutesScreen.render as its first
            // argument.
            case 2: {
                final NavBackStackEntry navArguments = (NavBackStackEntry) p1;
                final Composer composer = (Composer) p2;
                ((Number) p3).intValue();
                final ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(5004770);
                final NavController navController = this.navController;
                final boolean changed = composerImpl.changed(navController);
                Object remembered = composerImpl.rememberedValue();
                if (changed || remembered == E0.l.a) {
                    remembered = new NavRouteHandler(navController, 8);
                    composerImpl.updateRememberedValue(remembered);
                }
                final Function1 function1 = (Function1) remembered;
                composerImpl.endReplaceGroup();
                RideRoutesScreen.render(function1, null, composerImpl, 0);
                return z_2.a;
            }
            default: {
                final NavBackStackEntry navArguments = (NavBackStackEntry) p1;
                final Composer composer = (Composer) p2;
                ((Number) p3).intValue();
                final ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(5004770);
                // Keyed on the current back stack entry, not the controller, so the homeRoute
                // lookup repeats whenever a different entry is passed in but not when only the
                // controller changes.
                final boolean changed = composerImpl.changed(navArguments);
                Object remembered = composerImpl.rememberedValue();
                final Object empty = E0.l.a;
                final NavController navController = this.navController;
                if (changed || remembered == empty) {
                    // The result is cast to NavBackStackEntry below and may be null, which the extras choice
                    // allows for.
                    remembered = navController.getBackStackEntry("homeRoute");
                    composerImpl.updateRememberedValue(remembered);
                }
                final NavBackStackEntry homeEntry = (NavBackStackEntry) remembered;
                composerImpl.endReplaceGroup();
                // View model scoped to the home route's back stack entry.
                composerImpl.startReplaceableGroup(1890788296);
                // The factory is derived from the same homeEntry used as owner, so owner, factory
                // and extras all refer to one entry.
                final Wg.f_2 factory = X4.q_2.a(homeEntry, composerImpl);
                composerImpl.startReplaceableGroup(1729797275);
                final CreationExtras extras = homeEntry != null ? homeEntry.getDefaultViewModelCreationExtras() : Z2.a_2.b;
                final ViewModel viewModel = ArrayViewModelHelpers.createViewModelForClass(SharingViewModel.class, homeEntry, factory, extras, composerImpl, 0);
                composerImpl.endReplaceableGroup();
                // The two replaceable groups opened above close here in reverse order; start and
                // end calls must stay balanced for the composer's group structure.
                composerImpl.endReplaceableGroup();
                final SharingViewModel sharingViewModel = (SharingViewModel) viewModel;
                // A separate group and slot from the entry lookup, keyed on the controller, so a
                // new entry does not rebuild the handler and a new controller does not repeat the
                // lookup.
                composerImpl.startReplaceGroup(5004770);
                final boolean navChanged = composerImpl.changed(navController);
                Object handler = composerImpl.rememberedValue();
                if (navChanged || handler == empty) {
                    handler = new NavRouteHandler(navController, 10);
                    composerImpl.updateRememberedValue(handler);
                }
                final Function1 function1 = (Function1) handler;
                composerImpl.endReplaceGroup();
                // The view model is passed first and handler variant 10 third, with null second.
                HomeScreen.render(sharingViewModel, null, function1, composerImpl, 0);
                return z_2.a;
            }
        }
    }
}
