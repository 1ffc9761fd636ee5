/*
 * Dispatches thirty branches of a two-argument callback over three captured values: owner, extra
 * and payload. Most branches treat the first argument as the Composer, cast the captured values to
 * the types one composable expects, call it, and return the unit value. Kind 18 instead resizes
 * and updates a map overlay from an image and a Size. Kind 27 forwards two bitmaps to a
 * notification handler and returns its result.
 */
package app.address;

import android.app.TaskStackBuilder;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Size;
import app.home.FormFieldKt;
import app.home.FormHeaderKt;
import app.home.LocationContent;
import app.home.LoginNavigation;
import app.home.OtpScreenKt;
import app.home.SettingsScreenKt;
import app.home.VehiclePricingRoute;
import app.home.VerificationScreenKt;
import app.otp.AddressFieldHolder;
import app.otp.ChatViewModelState;
import app.otp.OtpFieldHost;
import app.payment.ui2.CardBrandChoice;
import app.payment2.CardBrandKt;
import app.payment2.CorporatePaymentKt;
import app.payment2.PaymentListKt;
import app.payment2.PaymentMethodScreens;
import app.payment2.PaymentResultKt;
import app.payment2.PaymentSheetHostKt;
import app.payment2.SubscriptionAreaPicker;
import app.payment2.TaxiChoosePlaceComposables;
import app.payment2.TaxiLookingDriverKt;
import app.payment2.VehicleTypeSelector;
import app.places.ui.PlaceSearchViewModel;
import app.ride.routes.OevScreensKt;
import app.ride.routes.RideHistoryScreenKt;
import app.ride.routes.RideListKt;
import app.ride.routes.TaxiRideKt;
import app.ride.routes.TaxiRouteScreens;
import app.ride.taxi.ChoosePlaceOnMapState;
import app.ride.taxi.RideViewModel;
import app.signup.SignUpViewModel;
import app.taxi.driver.TaxiLookingDriverViewModel;
import app.taxi.screens.TaxiRideViewModel;
import chat.ChatMessage;
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity;
import content.ContentSection;
import conversation.ConversationArgs;
import forms.FormFieldState;
import forms.FormHeaderState;
import input.CodeInputHandler;
import io.intercom.android.sdk.m5.push.IntercomNotificationHandler;
import io.intercom.android.sdk.m5.push.IntercomPushData;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import location.LocationState;
import login.LoginState;
import pricing.PricingInfo;
import tormevan.rider.data.payment.CorporatePaymentMethod;
import tormevan.rider.data.taxi.TaxiVehicle;
import rides.RideListState;
import scaffold.ScreenScaffoldKt;
import scaffold.ScreenScaffoldState;
import settings.SettingsViewModel;
import strings.StringResolver;
import vehicles.VehicleTypeState;
import verification.VerificationViewState;

public final class ScreenContentLambda2 implements fi.d_2 {
    public final int kind;
    /**
     * The three slots are untyped, and each branch casts them to its callee's parameter types. A
     * kind paired with values of other types fails with ClassCastException.
     */
    public final Object owner;
    public final Object extra;
    public final Object payload;

    public ScreenContentLambda2(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.owner = obj;
        this.extra = obj2;
        this.payload = obj3;
    }

    /**
     * Ignores the first int and uses the second as kind, so both constructors store the same three
     * values and differ only in which argument selects the branch.
     */
    public ScreenContentLambda2(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.kind = i2;
        this.owner = obj;
        this.extra = obj2;
        this.payload = obj3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Ph.z_2 unit = Ph.z_2.a;
        switch (this.kind) {
            // Kind 0 calls back into the activity's own d with an Ag.r_2 and a navigation
            // controller.
            case 0:
                ((AddressElementActivity) this.owner).d((Ag.r_2) this.extra, (l4.A_2) this.payload, (androidx.compose.runtime.Composer) obj, E0.c_2.K(9));
                return unit;
            case 1:
                Ff.n_2.f((Q0.r_2) this.owner, (Q0.h_2) this.extra, (M0.d_2) this.payload, (androidx.compose.runtime.Composer) obj, E0.c_2.K(385));
                return unit;
            case 2:
                CorporatePaymentKt.CorporatePaymentMethodRow((StringResolver) this.owner, (CorporatePaymentMethod) this.extra, (fi.a_2) this.payload, (androidx.compose.runtime.Composer) obj, E0.c_2.K(1));
                return unit;
            case 3:
                RideHistoryScreenKt.RideMapCard((Q0.r_2) this.owner, (fi.a_2) this.extra, (ArrayList) this.payload, (androidx.compose.runtime.Composer) obj, E0.c_2.K(49));
                return unit;
            case 4:
                OevScreensKt.ShowOevViewModelScreen((ChatMessage) this.owner, (Function1) this.extra, (fi.a_2) this.payload, (androidx.compose.runtime.Composer) obj, E0.c_2.K(1));
                return unit;
            case 5:
                unnamed.i_2.c((StringResolver) this.owner, (ContentSection) this.extra, (Function1) this.payload, (androidx.compose.runtime.Composer) obj, E0.c_2.K(7));
                return unit;
            case 6:
                OtpScreenKt.OtpScreen((ChatViewModelState) this.owner, (OtpFieldHost) this.extra, (CodeInputHandler) this.payload, (androidx.compose.runtime.Composer) obj, E0.c_2.K(9));
                return unit;
            case 7:
                FormHeaderKt.FormHeader((FormHeaderState) this.owner, (String) this.extra, (fi.a_2) this.payload, (androidx.compose.runtime.Composer) obj, E0.c_2.K(7));
                return unit;
            case 8:
                FormFieldKt.FormField((FormFieldState) this.owner, (Function1) this.extra, (Q0.o_2) this.payload, (androidx.compose.runtime.Composer) obj, E0.c_2.K(1));
                return unit;
            case 9:
                SettingsScreenKt.SettingsScreen((SettingsViewModel) this.owner, (fi.a_2) this.extra, (String) this.payload, (androidx.compose.runtime.Composer) obj, E0.c_2.K(1));
                return unit;
            case 10:
                VerificationScreenKt.VerificationScreen((VerificationViewState) this.owner, (AddressFieldHolder) this.extra, (V0.s_2) this.payload, (androidx.compose.runtime.Composer) obj, E0.c_2.K(65));
                return unit;
            case 11:
                LocationContent.LocationPrompt((LocationState) this.owner, (fi.a_2) this.extra, (fi.a_2) this.payload, (androidx.compose.runtime.Composer) obj, E0.c_2.K(1));
                return unit;
            case 12:
                ScreenScaffoldKt.ScreenScaffold((ScreenScaffoldState) this.owner, (B0.r6_2) this.extra, (M0.d_2) this.payload, (androidx.compose.runtime.Composer) obj, E0.c_2.K(385));
                return unit;
            case 13:
                CardBrandKt.CardBrandPicker((CardBrandChoice) this.owner, (List) this.extra, (Function1) this.payload, (androidx.compose.runtime.Composer) obj, E0.c_2.K(1));
                return unit;
            case 14:
                PaymentSheetHostKt.PaymentSheetHost((ConversationArgs) this.owner, (a0.z0) this.extra, (M0.d_2) this.payload, (androidx.compose.runtime.Composer) obj, E0.c_2.K(385));
                return unit;
            case 15:
                PaymentResultKt.PaymentResultDialog((Ef.n_2) this.owner, (fi.a_2) this.extra, (fi.a_2) this.payload, (androidx.compose.runtime.Composer) obj, E0.c_2.K(1));
                return unit;
            case 16:
                // Kind 16 passes its values in a different order from the rest: the int flag
                // first, then the Composer, then extra and payload, with the owner string last.
                u9.a_2.a(E0.c_2.K(1), (androidx.compose.runtime.Composer) obj, (fi.a_2) this.extra, (fi.a_2) this.payload, (String) this.owner);
                return unit;
            case 17:
                PaymentMethodScreens.SepaDebitDetails((String) this.owner, (String) this.extra, (Ze.x1_2) this.payload, (androidx.compose.runtime.Composer) obj, E0.c_2.K(513));
                return unit;
            case 18:
                // Kind 18 receives an image and a target Size instead of a Composer. The owner is
                // the overlay, extra supplies the zoom through d().b, and payload is the vehicle
                // whose latitude sets the scale.
                G8.b_2 image = (G8.b_2) obj;
                Size size = (Size) obj2;
                G8.h_2 overlay = (G8.h_2) this.owner;
                // a() is read here for the null check and read again inside the update on the next
                // step.
                Object current = overlay.a();
                v8.s_2 delegate = overlay.a;
                // While the overlay's a() returns null, nothing changes: neither size nor image is
                // updated and no binder call is made.
                if (current != null) {
                    // El.b_2.a builds a value from the current one and the Size's width and
                    // height, and e stores it back on the overlay.
                    overlay.e(El.b_2.a((El.b_2) overlay.a(), size.getWidth(), size.getHeight(), false, 28));
                    // Zoom is read each time the callback runs, not captured when the callback is
                    // built.
                    float zoom = ((E8.g_2) this.extra).d().b;
                    // Meters per pixel at the vehicle's latitude for the current zoom level
                    double metersPerPixel = Math.cos(Math.toRadians(((TaxiVehicle) this.payload).position.latitude)) * 4.007501668557849E07
                            / (Math.pow(2.0, zoom) * 256);
                    // Worked example at latitude 0 and zoom 12: 2^12 * 256 = 1,048,576, so
                    // metersPerPixel is about 38.22. The factor is 0.021 * (12 - 12) + 0.22 =
                    // 0.22, so a 100-pixel-wide Size passes about 100 * 38.22 * 0.22 ≈ 841 to c.
                    // Each extra zoom level adds 0.021 to the factor while halving metersPerPixel,
                    // and the cosine shrinks the result away from the equator.
                    overlay.c((float) ((0.21 / 10 * (zoom - 12) + 0.22) * (size.getWidth() * metersPerPixel)));
                    // Passes the image's wrapped value a to the delegate through binder.d0 with
                    // 21. A RemoteException is rethrown wrapped in A8.b_2.
                    try {
                        g8.b_2 wrapped = image.a;
                        // The delegate overlay.a is used as the binder; the cast to v8.q_2 throws
                        // ClassCastException if it is some other v8.s_2.
                        C8.a_2 binder = (v8.q_2) delegate;
                        Parcel parcel = binder.b0();
                        v8.j_2.d(parcel, wrapped);
                        binder.d0(parcel, 21);
                    } catch (RemoteException e) {
                        throw new A8.b_2(e, 0);
                    }
                    // This second binder call runs only after the first succeeded. It writes the
                    // int 1 and passes it to d0 with 15, and a failure is wrapped the same way.
                    try {
                        C8.a_2 binder = (v8.q_2) delegate;
                        Parcel parcel = binder.b0();
                        parcel.writeInt(1);
                        binder.d0(parcel, 15);
                    } catch (RemoteException e) {
                        throw new A8.b_2(e, 0);
                    }
                }
                return unit;
            case 19:
                PaymentListKt.PaymentOptionsList((StringResolver) this.owner, (fi.a_2) this.extra, (List) this.payload, (androidx.compose.runtime.Composer) obj, E0.c_2.K(1));
                return unit;
            case 20:
                TaxiChoosePlaceComposables.renderChoosePlaceScreen((ChoosePlaceOnMapState) this.owner, (RideViewModel) this.extra, (Function1) this.payload, (androidx.compose.runtime.Composer) obj, E0.c_2.K(1));
                return unit;
            case 21:
                TaxiLookingDriverKt.LookingDriverScreen((RideViewModel) this.owner, (TaxiLookingDriverViewModel) this.extra, (Function1) this.payload, (androidx.compose.runtime.Composer) obj, E0.c_2.K(1));
                return unit;
            case 22:
                VehicleTypeSelector.VehicleTypeSheet((VehicleTypeState) this.owner, (fi.a_2) this.extra, (List) this.payload, (androidx.compose.runtime.Composer) obj, E0.c_2.K(1));
                return unit;
            case 23:
                SubscriptionAreaPicker.showSubscriptionAreaSelect((List) this.owner, (Function1) this.extra, (fi.a_2) this.payload, (androidx.compose.runtime.Composer) obj, E0.c_2.K(1));
                return unit;
            case 24:
                RideListKt.RideList((RideListState) this.owner, (fi.a_2) this.extra, (List) this.payload, (androidx.compose.runtime.Composer) obj, E0.c_2.K(1));
                return unit;
            case 25:
                TaxiRideKt.TaxiRideScreen((RideViewModel) this.owner, (Function1) this.extra, (TaxiRideViewModel) this.payload, (androidx.compose.runtime.Composer) obj, E0.c_2.K(1));
                return unit;
            case 26:
                TaxiRouteScreens.WhereToGoScreen((RideViewModel) this.owner, (PlaceSearchViewModel) this.extra, (l4.k_2) this.payload, (androidx.compose.runtime.Composer) obj, E0.c_2.K(1));
                return unit;
            case 27:
                // Kind 27 is the only branch that returns its callee's result instead of the unit
                // value, and it takes both arguments as bitmaps.
                return IntercomNotificationHandler.a((Context) this.owner, (IntercomPushData.DeepLinkPushData) this.extra, (TaskStackBuilder) this.payload, (Bitmap) obj, (Bitmap) obj2);
            case 28:
                LoginNavigation.LoginScreen((SignUpViewModel) this.owner, (Function1) this.extra, (LoginState) this.payload, (androidx.compose.runtime.Composer) obj, E0.c_2.K(1));
                return unit;
            // Any kind not listed above, including 29, falls through to the pricing card.
            default:
                VehiclePricingRoute.PricingInfoCard((StringResolver) this.owner, (PricingInfo) this.extra, (Function1) this.payload, (androidx.compose.runtime.Composer) obj, E0.c_2.K(1));
                return unit;
        }
    }
}
