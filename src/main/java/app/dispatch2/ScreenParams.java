/*
 * Stores the arguments of one composable call so it can be repeated: invoke takes a composer and
 * an integer, casts the stored fields back to the types the target screen expects, and calls that
 * screen's render function. The type field picks the target; four constructors fix it (0, 1, 3, 4)
 * from their argument types, and the generic constructor takes it explicitly, which is how cases
 * 2, 5 to 8 and the default are reached. The meaning of any, route and extraEvent changes per
 * case, so a field of the wrong type fails with ClassCastException only when invoke runs.
 */
package app.dispatch2;

import app.intercom.ui.IntercomEntry;

import androidx.compose.runtime.Composer;

import Ph.z_2;

import Q0.r_2;

import com.google.android.gms.internal.measurement.u1_2;

import java.util.Set;

import kotlin.jvm.functions.Function1;

import app.address.AddressFields;
import app.address.AddressState;

import tormevan.app.ui.screens.rentalavailability.RentalClosestAvailabilityArgs;
import tormevan.rider.data.payment.AddPaymentMethod;
import tormevan.rider.data.rent.RentVehicleModel;

import app.payment2.AddressForm;
import app.payment2.PaymentMethodsScreens;
import app.payment2.RentVehicleSection;
import app.payment2.RideMapOverlays;

import app.ride.routes.AppBar;
import app.ride.routes.RouteFieldsForm;

import app.otp.FieldGroup;
import app.otp.FieldIdentifier;

public final class ScreenParams implements fi.d_2 {
    // Selects which screen is recomposed with the stored arguments.
    public final int type;
    /**
     * Main argument: RentalClosestAvailabilityArgs, RentVehicleModel, AddPaymentMethod, a String,
     * r_2, AddressFields, AddressState or FieldGroup, depending on the case.
     */
    public final Object any;
    public final boolean flag;
    public final Object route;
    public final Object extraEvent;
    /**
     * Changed bits forwarded to the render call; in every case but 1 the low bit is set before
     * passing through E0.c_2.K, while case 1 passes this value unchanged as a separate argument.
     */
    public final int changed;

    /**
     * Case 3: any is the String, route an fi.a_2 and extraEvent a Q0.o_2, matching the casts in
     * invoke.
     */
    public ScreenParams(final String any, final boolean flag, final fi.a_2 route, final Q0.o_2 extraEvent, final int changed) {
        this.type = 3;
        this.any = any;
        this.flag = flag;
        this.route = route;
        this.extraEvent = extraEvent;
        this.changed = changed;
    }

    /**
     * Case 0: the first Function1 goes into route and the second into extraEvent, and u1_2.b
     * receives them in that order.
     */
    public ScreenParams(final RentalClosestAvailabilityArgs any, final Function1 route, final Function1 extraEvent, final boolean flag, final int changed) {
        this.type = 0;
        this.any = any;
        this.route = route;
        this.extraEvent = extraEvent;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * Case 4: here extraEvent holds a String rather than a callback, and route holds the
     * Function1.
     */
    public ScreenParams(final AddPaymentMethod any, final String extraEvent, final Function1 route, final boolean flag, final int changed) {
        this.type = 4;
        this.any = any;
        this.extraEvent = extraEvent;
        this.route = route;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * Case 1: route and extraEvent both hold fi.a_2 actions, passed to RentVehicleSection.render
     * second and fourth.
     */
    public ScreenParams(final RentVehicleModel any, final fi.a_2 route, final boolean flag, final fi.a_2 extraEvent, final int unused, final int changed) {
        this.type = 1;
        this.any = any;
        this.route = route;
        this.flag = flag;
        this.extraEvent = extraEvent;
        this.changed = changed;
    }

    /**
     * The caller must supply a type whose case casts any, route and extraEvent to the types
     * actually passed; nothing checks this at construction.
     */
    public ScreenParams(final boolean flag, final Object any, final Object route, final Object extraEvent, final int changed, final int type) {
        this.type = type;
        this.flag = flag;
        this.any = any;
        this.route = route;
        this.extraEvent = extraEvent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        switch (this.type) {
            case 0: {
                final Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Ors in the low bit before E0.c_2.K; for example changed 6 becomes 7.
                final int flags = E0.c_2.K(this.changed | 1);
                u1_2.b((RentalClosestAvailabilityArgs) this.any, (Function1) this.route, (Function1) this.extraEvent, this.flag, composer, flags);
                return z_2.a;
            }
            case 1: {
                final Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // Unlike the other cases, the flags come from a constant 1 and changed is passed
                // separately as the last argument.
                final int flags = E0.c_2.K(1);
                final RentVehicleModel model = (RentVehicleModel) this.any;
                final fi.a_2 extraAction = (fi.a_2) this.extraEvent;
                final int defaults = this.changed;
                RentVehicleSection.render(model, (fi.a_2) this.route, this.flag, extraAction, composer, flags, defaults);
                return z_2.a;
            }
            case 2: {
                final Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                final int flags = E0.c_2.K(this.changed | 1);
                final Function1 routeAction = (Function1) this.route;
                final fi.a_2 extraAction = (fi.a_2) this.extraEvent;
                AppBar.render(this.flag, (r_2) this.any, routeAction, extraAction, composer, flags);
                return z_2.a;
            }
            case 3: {
                final Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                final int flags = E0.c_2.K(this.changed | 1);
                final fi.a_2 routeAction = (fi.a_2) this.route;
                // IntercomEntry.render takes its arguments in a different order: flags and
                // composer first, then extraEvent, route, any and flag.
                IntercomEntry.render(flags, composer, (Q0.o_2) this.extraEvent, routeAction, (String) this.any, this.flag);
                return z_2.a;
            }
            case 4: {
                final Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                final int flags = E0.c_2.K(this.changed | 1);
                PaymentMethodsScreens.render((AddPaymentMethod) this.any, (String) this.extraEvent, (Function1) this.route, this.flag, composer, flags);
                return z_2.a;
            }
            case 5: {
                final Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                final int flags = E0.c_2.K(this.changed | 1);
                final FieldIdentifier fieldIdentifier = (FieldIdentifier) this.route;
                final r_2 modifier = (r_2) this.extraEvent;
                AddressForm.render(this.flag, (AddressFields) this.any, fieldIdentifier, modifier, composer, flags);
                return z_2.a;
            }
            case 6: {
                final Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                final int flags = E0.c_2.K(this.changed | 1);
                RideMapOverlays.render(this.flag, (AddressState) this.any, (Set) this.route, (FieldIdentifier) this.extraEvent, composer, flags);
                return z_2.a;
            }
            case 7: {
                final Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                final int flags = E0.c_2.K(this.changed | 1);
                RouteFieldsForm.render(this.flag, (FieldGroup) this.any, (Set) this.route, (FieldIdentifier) this.extraEvent, composer, flags);
                return z_2.a;
            }
            // Reached for 8 and any other unlisted value, calling AppBar.renderFields with the
            // same argument layout as case 7.
            default: {
                final Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                final int flags = E0.c_2.K(this.changed | 1);
                AppBar.renderFields(this.flag, (FieldGroup) this.any, (Set) this.route, (FieldIdentifier) this.extraEvent, composer, flags);
                return z_2.a;
            }
        }
    }
}
