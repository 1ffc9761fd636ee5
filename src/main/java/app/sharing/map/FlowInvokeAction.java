/*
 * Composable callback that calls one of two screens again with arguments captured at construction,
 * picked by variant. The first constructor sets variant 0 and feeds
 * RiderMapContent.RiderMapScreen; the second sets variant 1 and feeds SheetLayoutKt.layout. Both
 * constructors write into the same Object slots in a different order, and invoke casts each slot
 * back to the type its constructor stored. A slot's meaning therefore depends on variant.
 */
package app.sharing.map;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.rider.ui2.BooleanProvider;
import app.payment2.RiderMapContent;
import sheet.SheetLayoutKt;
import sheet.SheetScope;

public final class FlowInvokeAction implements fi.d_2 {
    /**
     * Set to 0 or 1 by the constructors; it decides which slot layout invoke assumes.
     */
    public final int variant;
    public final Object first;
    /**
     * Variant 0 passes this on as a plain argument; variant 1 ORs it with 1 to form the changed
     * flags.
     */
    public final int number;
    public final Function1 callback;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;

    public FlowInvokeAction(fi.a_2 actionCallback, int i, E8.g_2 config, Function1 function1, BooleanProvider booleanProvider, Function1 function12, SharingViewModel sharingViewModel, l4.A_2 navController, l4.k_2 navArguments, Function1 function13, int i2) {
        this.variant = 0;
        this.first = actionCallback;
        this.number = i;
        this.second = config;
        this.callback = function1;
        this.fifth = booleanProvider;
        this.third = function12;
        this.sixth = sharingViewModel;
        this.seventh = navController;
        this.eighth = navArguments;
        this.fourth = function13;
    }

    public FlowInvokeAction(SheetScope sheetScope, List list, Function1 function1, Ph.i_2 pair, Ph.i_2 pair2, Ph.i_2 pair3, Ph.i_2 pair4, List list2, List list3, int i) {
        this.variant = 1;
        this.first = sheetScope;
        this.second = list;
        this.callback = function1;
        this.third = pair;
        this.fourth = pair2;
        this.fifth = pair3;
        this.sixth = pair4;
        this.seventh = list2;
        this.eighth = list3;
        this.number = i;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int variant = this.variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
        ((Integer) changedValue).getClass();
        switch (variant) {
            case 0:
                // Variant 0 builds its flags from the constant 1 rather than from number, which
                // goes to the screen as its second argument.
                int updatedFlags = E0.c_2.K(1);
                fi.a_2 actionCallback = (fi.a_2) this.first;
                E8.g_2 config = (E8.g_2) this.second;
                BooleanProvider booleanProvider = (BooleanProvider) this.fifth;
                Function1 function12 = (Function1) this.third;
                SharingViewModel sharingViewModel = (SharingViewModel) this.sixth;
                l4.A_2 navController = (l4.A_2) this.seventh;
                l4.k_2 navArguments = (l4.k_2) this.eighth;
                Function1 function13 = (Function1) this.fourth;
                RiderMapContent.RiderMapScreen(actionCallback, this.number, config, this.callback, booleanProvider, function12, sharingViewModel, navController, navArguments, function13, composer, updatedFlags);
                return Ph.z_2.a;
            // Any variant other than 0 lands here, which with these constructors means variant 1.
            default:
                int updatedFlags2 = E0.c_2.K(this.number | 1);
                SheetScope sheetScope = (SheetScope) this.first;
                List list = (List) this.second;
                Ph.i_2 pair = (Ph.i_2) this.third;
                Ph.i_2 pair2 = (Ph.i_2) this.fourth;
                Ph.i_2 pair3 = (Ph.i_2) this.fifth;
                Ph.i_2 pair4 = (Ph.i_2) this.sixth;
                List list2 = (List) this.seventh;
                List list3 = (List) this.eighth;
                SheetLayoutKt.layout(sheetScope, list, this.callback, pair, pair2, pair3, pair4, list2, list3, composer, updatedFlags2);
                return Ph.z_2.a;
        }
    }
}
