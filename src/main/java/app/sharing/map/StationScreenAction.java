/*
 * Composable callback that renders one of two screens again from values captured at construction.
 * The first constructor sets variant 0 and feeds StationContent.show with two action callbacks,
 * state, string resolver, station, a list and a handler. The second sets variant 1 and feeds
 * w5_2.a with payment sheet arguments. Both reuse the same untyped slots in different orders, so
 * invoke must cast each slot as its constructor stored it.
 */
package app.sharing.map;

import B0.E4_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import tormevan.rider.data.vehicle.Station;

import screens.StationContent;
import text.StringResolver;
import app.payment2.w5_2;

public final class StationScreenAction implements fi.d_2 {
    public final int variant;
    /**
     * In variant 0 this slot holds the second action callback, not the first argument; in variant
     * 1 it holds the first payment sheet config.
     */
    public final Object second;
    public final int changed;
    public final Object fourth;
    public final Object first;
    public final Object third;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    public StationScreenAction(fi.a_2 actionCallback, E4_2 state, StringResolver stringResolver, Station station, fi.a_2 actionCallback2, List list, Function1 function1, int i) {
        this.variant = 0;
        this.first = actionCallback;
        this.third = state;
        this.fourth = stringResolver;
        this.fifth = station;
        this.second = actionCallback2;
        this.sixth = list;
        this.seventh = function1;
        this.changed = i;
    }

    public StationScreenAction(Zf.d_2 conversationArgs, ce.c_2 paymentSheetConfig, Vf.a0_2 paymentSheetViewState, Vf.X_2 paymentSheetAction, ce.c_2 paymentSheetConfig2, Mf.r_2 paymentMethodMetadata, com.stripe.android.paymentsheet.model.c_2 paymentSelection, int i) {
        this.variant = 1;
        this.first = conversationArgs;
        this.second = paymentSheetConfig;
        this.third = paymentSheetViewState;
        this.fourth = paymentSheetAction;
        this.fifth = paymentSheetConfig2;
        this.sixth = paymentMethodMetadata;
        this.seventh = paymentSelection;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
        ((Integer) changedValue).intValue();
        // Flags are computed once for both branches: changed with bit 0 set, so 2 becomes 3, then
        // passed through E0.c_2.K.
        int updatedFlags = E0.c_2.K(this.changed | 1);
        switch (this.variant) {
            case 0:
                fi.a_2 actionCallback = (fi.a_2) this.first;
                E4_2 state = (E4_2) this.third;
                StringResolver stringResolver = (StringResolver) this.fourth;
                Station station = (Station) this.fifth;
                fi.a_2 actionCallback2 = (fi.a_2) this.second;
                List list = (List) this.sixth;
                Function1 function1 = (Function1) this.seventh;
                StationContent.show(actionCallback, state, stringResolver, station, actionCallback2, list, function1, composer, updatedFlags);
                return Ph.z_2.a;
            // Variant 1, and any other non-zero value, reaches the payment sheet call.
            default:
                Zf.d_2 conversationArgs = (Zf.d_2) this.first;
                ce.c_2 paymentSheetConfig = (ce.c_2) this.second;
                Vf.a0_2 paymentSheetViewState = (Vf.a0_2) this.third;
                Vf.X_2 paymentSheetAction = (Vf.X_2) this.fourth;
                ce.c_2 paymentSheetConfig2 = (ce.c_2) this.fifth;
                Mf.r_2 paymentMethodMetadata = (Mf.r_2) this.sixth;
                com.stripe.android.paymentsheet.model.c_2 paymentSelection = (com.stripe.android.paymentsheet.model.c_2) this.seventh;
                w5_2.a(conversationArgs, paymentSheetConfig, paymentSheetViewState, paymentSheetAction, paymentSheetConfig2, paymentMethodMetadata, paymentSelection, composer, updatedFlags);
                return Ph.z_2.a;
        }
    }
}
