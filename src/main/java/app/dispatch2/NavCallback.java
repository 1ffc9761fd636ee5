/*
 * Turns a one-argument callback into a no-argument action whose behaviour is fixed by an integer
 * case chosen at construction. Invoking it normally hands the callback one constant value for that
 * case, such as an event singleton, a Boolean, a route name or null, and returns z_2.a. Case 12 is
 * the exception: it returns a new q0_2 holding r0_2.Closed and the callback without calling it.
 * Several cases deliver the same value, for example 0 and 1, 13 and 14, 20 and 25, 21 and 26, 23
 * and 24.
 */
package app.dispatch2;

import Ll.q0_2;
import Ll.r0_2;

import Ph.z_2;

import app.capture.CaptureErrorBlock;
import app.capture.CaptureLocationBlock;

import app.cards.CardActionEvent;
import app.cards.CardCloseEvent;
import app.cards.CardOpenEvent;

import app.dialogs.DialogEvent;

import app.feedback.FeedbackConfirmEvent;
import app.feedback.FeedbackDismissEvent;

import app.map.rental.RentalDefaultEvent;
import app.map.rental.RentalListEvent;
import app.map.rental.RentalMapEvent;

import app.panels.PanelConfirmEvent;
import app.panels.PanelDismissEvent;

import app.requests.RequestEvent;

import app.dispatch3.RideEndDone;
import app.rideend.RideEndEvent;

import app.sheets.SheetEvent;

import app.zones.ZoneActionEvent;
import app.zones.ZoneEvent;

import kotlin.jvm.functions.Function1;

public final class NavCallback implements fi.a_2 {
    // Selects which value is passed to the callback.
    public final int type;
    /**
     * Receives the value chosen by type; it is invoked at most once per invoke call and never in
     * case 12.
     */
    public final Function1 callback;

    /**
     * Callback comes first and the case second; nothing checks that type is one of the handled
     * values.
     */
    public NavCallback(final Function1 callback, final int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            // Catches every type without its own case, including negative numbers and anything
            // above 28, and sends RentalDefaultEvent.
            default: {
                this.callback.invoke(RentalDefaultEvent.INSTANCE);
                return z_2.a;
            }
            case 2: {
                this.callback.invoke(DialogEvent.INSTANCE);
                return z_2.a;
            }
            case 3: {
                this.callback.invoke(SheetEvent.INSTANCE);
                return z_2.a;
            }
            case 4: {
                this.callback.invoke(PanelConfirmEvent.INSTANCE);
                return z_2.a;
            }
            case 5: {
                this.callback.invoke(PanelDismissEvent.INSTANCE);
                return z_2.a;
            }
            case 6: {
                this.callback.invoke(CardOpenEvent.INSTANCE);
                return z_2.a;
            }
            case 7: {
                this.callback.invoke(CardCloseEvent.INSTANCE);
                return z_2.a;
            }
            case 8: {
                this.callback.invoke(CardActionEvent.INSTANCE);
                return z_2.a;
            }
            case 9: {
                this.callback.invoke(ZoneEvent.DEFAULT);
                return z_2.a;
            }
            case 10: {
                this.callback.invoke(ZoneActionEvent.INSTANCE);
                return z_2.a;
            }
            // Passes null, so the callback must accept a missing argument for this case.
            case 11: {
                this.callback.invoke(null);
                return z_2.a;
            }
            // Returns the q0_2 as the result instead of z_2.a; the callback is not invoked here,
            // only stored in it.
            case 12: {
                return new q0_2(r0_2.Closed, this.callback);
            }
            case 13: {
                this.callback.invoke(RideEndEvent.INSTANCE);
                return z_2.a;
            }
            case 14: {
                this.callback.invoke(RideEndEvent.INSTANCE);
                return z_2.a;
            }
            case 15: {
                this.callback.invoke(RideEndDone.INSTANCE);
                return z_2.a;
            }
            case 16: {
                this.callback.invoke(FeedbackConfirmEvent.INSTANCE);
                return z_2.a;
            }
            case 17: {
                this.callback.invoke(FeedbackDismissEvent.INSTANCE);
                return z_2.a;
            }
            case 18: {
                this.callback.invoke(CaptureLocationBlock.INSTANCE);
                return z_2.a;
            }
            case 19: {
                this.callback.invoke(CaptureErrorBlock.INSTANCE);
                return z_2.a;
            }
            case 20: {
                this.callback.invoke(Boolean.TRUE);
                return z_2.a;
            }
            case 21: {
                this.callback.invoke(Boolean.FALSE);
                return z_2.a;
            }
            // Creates a new RequestEvent on each invocation, unlike the cases that reuse a
            // singleton instance.
            case 22: {
                this.callback.invoke(new RequestEvent());
                return z_2.a;
            }
            // Cases 24 and 23 share one body and pass the route name string rather than an event
            // object.
            case 24:
            case 23: {
                this.callback.invoke("rentalUpcomingBookingsRoute");
                return z_2.a;
            }
            // Cases 0 and 1 are listed after the others but behave identically, both sending
            // RouteEvent.INSTANCE.
            case 0: {
                this.callback.invoke(RouteEvent.INSTANCE);
                return z_2.a;
            }
            case 1: {
                this.callback.invoke(RouteEvent.INSTANCE);
                return z_2.a;
            }
            case 25: {
                this.callback.invoke(Boolean.TRUE);
                return z_2.a;
            }
            case 26: {
                this.callback.invoke(Boolean.FALSE);
                return z_2.a;
            }
            case 27: {
                this.callback.invoke(RentalMapEvent.INSTANCE);
                return z_2.a;
            }
            case 28: {
                this.callback.invoke(RentalListEvent.INSTANCE);
                return z_2.a;
            }
        }
    }
}
