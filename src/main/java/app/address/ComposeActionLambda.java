/*
 * Wraps one of four composable screens as a two-argument callback whose first argument is the
 * Composer; kind chooses the screen and the fields hold its captured arguments. The field names do
 * not match every use: each constructor fills them with different types, and invoke casts them
 * back per kind.
 */
package app.address;

import app.home.HomeDialogsKt;
import app.payment2.ReportComposablesKt;
import app.ride.RideSummary;
import app.ride.routes.RideActionSheetKt;
import java.util.List;
import kotlin.jvm.functions.Function1;
import tormevan.rider.data.vehicle.VehicleIssuesResponse;
import sheets.HomeSheetState;
import strings.StringResolver;

public final class ComposeActionLambda implements fi.d_2 {
    public final int kind;
    public final Object scope;
    public final String title;
    public final Object state;
    public final boolean enabled;
    public final Object onClick;
    public final Object onDismiss;
    public final Ph.c_2 onBack;

    /**
     * Always sets kind 0 and ignores the trailing int. The second string goes into scope and the
     * two composable lambdas go into state and onBack.
     */
    public ComposeActionLambda(boolean z, String str, String str2, fi.a_2 actionCallback, fi.a_2 actionCallback2, M0.d_2 composableLambda, M0.d_2 composableLambda2, int i) {
        this.kind = 0;
        this.enabled = z;
        this.title = str;
        this.scope = str2;
        this.onClick = actionCallback;
        this.onDismiss = actionCallback2;
        this.state = composableLambda;
        this.onBack = composableLambda2;
    }

    /**
     * Takes kind from the last int and ignores the one before it. The stored types fit the kind 2
     * and default branches, which cast scope to StringResolver and the last three slots to
     * callbacks.
     */
    public ComposeActionLambda(StringResolver stringResolver, String str, Object obj, boolean z, fi.a_2 actionCallback, fi.a_2 actionCallback2, fi.a_2 actionCallback3, int i, int i2) {
        this.kind = i2;
        this.scope = stringResolver;
        this.title = str;
        this.state = obj;
        this.enabled = z;
        this.onClick = actionCallback;
        this.onDismiss = actionCallback2;
        this.onBack = actionCallback3;
    }

    /**
     * Always sets kind 1, reusing onClick for the issues response and onDismiss for the Integer;
     * the trailing int is ignored.
     */
    public ComposeActionLambda(StringResolver stringResolver, VehicleIssuesResponse vehicleIssuesResponse, Integer num, String str, List list, boolean z, Function1 function1, int i) {
        this.kind = 1;
        this.scope = stringResolver;
        this.onClick = vehicleIssuesResponse;
        this.onDismiss = num;
        this.title = str;
        this.state = list;
        this.enabled = z;
        this.onBack = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Ph.z_2 unit = Ph.z_2.a;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Kind must match the constructor that filled the fields, or a cast below throws
        // ClassCastException. For example, kind 0 set through the second constructor would cast a
        // StringResolver to String.
        switch (this.kind) {
            case 0:
                Ff.n_2.e(this.enabled, this.title, (String) this.scope, (fi.a_2) this.onClick, (fi.a_2) this.onDismiss, (M0.d_2) this.state, (M0.d_2) this.onBack, composer, E0.c_2.K(1769473));
                return unit;
            case 1:
                ReportComposablesKt.damageReportForm((StringResolver) this.scope, (VehicleIssuesResponse) this.onClick, (Integer) this.onDismiss, this.title, (List) this.state, this.enabled, (Function1) this.onBack, composer, E0.c_2.K(1));
                return unit;
            case 2:
                RideActionSheetKt.RideActionSheet((StringResolver) this.scope, this.title, (RideSummary) this.state, this.enabled, (fi.a_2) this.onClick, (fi.a_2) this.onDismiss, (fi.a_2) this.onBack, composer, E0.c_2.K(1));
                return unit;
            default:
                HomeDialogsKt.HomeActionSheet((StringResolver) this.scope, this.title, (HomeSheetState) this.state, this.enabled, (fi.a_2) this.onClick, (fi.a_2) this.onDismiss, (fi.a_2) this.onBack, composer, E0.c_2.K(1));
                return unit;
        }
    }
}
