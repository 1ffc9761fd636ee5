package app.dispatch2;

import androidx.compose.runtime.Composer;
import E0.q_2;

import Ph.z_2;

import androidx.lifecycle.C0_2;

import app.home.HomeScreen;

import app.payment2.ArrayViewModelHelpers;
import app.payment2.PaymentSheet;

import app.ride.routes.RideRoutesScreen;

import app.sharing.map.SharingViewModel;

import com.google.android.gms.internal.measurement.u1_2;

import fi.e_2;

import kotlin.jvm.functions.Function1;

import l4.A_2;
import l4.k_2;

/**
 * One class serves four routes. type 0, 1 and 2 have their own branches, and every other value
 * takes the home branch.
 */
public final class RouteContentLambda implements e_2 {
    // Selects which route's content this lambda renders.
    public final int type;
    public final A_2 navController;

    public RouteContentLambda(final A_2 navController, final int type) {
        this.type = type;
        this.navController = navController;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3) {
        switch (this.type) {
            case 0: {
                final k_2 navArguments = (k_2) p1;
                final Composer composer = (Composer) p2;
                ((Number) p3).intValue();
                final q_2 composerImpl = (q_2) composer;
                composerImpl.Y(5004770);
                final A_2 navController = this.navController;
                final boolean changed = composerImpl.i(navController);
                Object remembered = composerImpl.M();
                if (changed || remembered == E0.l.a) {
                    // Each branch gives NavRouteHandler a different mode: 0, 2, 8 or 10. Keep each
                    // mode paired with its screen.
                    remembered = new NavRouteHandler(navController, 0);
                    composerImpl.j0(remembered);
                }
                final Function1 function1 = (Function1) remembered;
                composerImpl.p(false);
                // The third argument is unboxed, but its value is ignored in every branch.
                u1_2.a(function1, null, composerImpl, 0);
                return z_2.a;
            }
            case 1: {
                final k_2 navArguments = (k_2) p1;
                final Composer composer = (Composer) p2;
                ((Number) p3).intValue();
                final q_2 composerImpl = (q_2) composer;
                composerImpl.Y(5004770);
                final A_2 navController = this.navController;
                final boolean changed = composerImpl.i(navController);
                Object remembered = composerImpl.M();
                if (changed || remembered == E0.l.a) {
                    remembered = new NavRouteHandler(navController, 2);
                    composerImpl.j0(remembered);
                }
                final Function1 function1 = (Function1) remembered;
                composerImpl.p(false);
                PaymentSheet.render(null, function1, composerImpl, 0);
                return z_2.a;
            }
            case 2: {
                final k_2 navArguments = (k_2) p1;
                final Composer composer = (Composer) p2;
                ((Number) p3).intValue();
                final q_2 composerImpl = (q_2) composer;
                composerImpl.Y(5004770);
                final A_2 navController = this.navController;
                final boolean changed = composerImpl.i(navController);
                Object remembered = composerImpl.M();
                if (changed || remembered == E0.l.a) {
                    remembered = new NavRouteHandler(navController, 8);
                    composerImpl.j0(remembered);
                }
                final Function1 function1 = (Function1) remembered;
                composerImpl.p(false);
                RideRoutesScreen.render(function1, null, composerImpl, 0);
                return z_2.a;
            }
            default: {
                final k_2 navArguments = (k_2) p1;
                final Composer composer = (Composer) p2;
                ((Number) p3).intValue();
                final q_2 composerImpl = (q_2) composer;
                composerImpl.Y(5004770);
                // Unlike the other branches, this check uses navArguments, not navController. The
                // home entry is fetched again whenever the arguments change.
                final boolean changed = composerImpl.g(navArguments);
                Object remembered = composerImpl.M();
                final Object empty = E0.l.a;
                // navController is read once here because both stored values below are built from
                // it.
                final A_2 navController = this.navController;
                if (changed || remembered == empty) {
                    // The result is cast to k_2 below and may be null, which the extras choice
                    // allows for.
                    remembered = navController.a("homeRoute");
                    composerImpl.j0(remembered);
                }
                final k_2 homeEntry = (k_2) remembered;
                composerImpl.p(false);
                // View model scoped to the home route's back stack entry.
                composerImpl.Z(1890788296);
                final Wg.f_2 factory = X4.q_2.a(homeEntry, composerImpl);
                composerImpl.Z(1729797275);
                // When there is no entry, the fallback extras are used instead of the entry's own.
                final Z2.c_2 extras = homeEntry != null ? homeEntry.getDefaultViewModelCreationExtras() : Z2.a_2.b;
                final C0_2 viewModel = ArrayViewModelHelpers.obtainViewModel(SharingViewModel.class, homeEntry, factory, extras, composerImpl);
                // There are two p(false) calls here against the two Z calls above. Keep the counts
                // equal when editing.
                composerImpl.p(false);
                composerImpl.p(false);
                final SharingViewModel sharingViewModel = (SharingViewModel) viewModel;
                // This is a second stored slot, kept apart from the home entry. It is rebuilt only
                // when navController changes.
                composerImpl.Y(5004770);
                final boolean navChanged = composerImpl.i(navController);
                Object handler = composerImpl.M();
                if (navChanged || handler == empty) {
                    handler = new NavRouteHandler(navController, 10);
                    composerImpl.j0(handler);
                }
                final Function1 function1 = (Function1) handler;
                composerImpl.p(false);
                HomeScreen.render(sharingViewModel, null, function1, composerImpl, 0);
                return z_2.a;
            }
        }
    }
}
