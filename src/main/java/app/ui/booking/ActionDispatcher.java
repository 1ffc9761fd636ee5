package app.ui.booking;

import activityresult.MediaPickerState;

import app.rider.ui2.BooleanProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.os.SystemClock;

import app.collect.RideViewModel;
import app.media.TaggedHandler;
import app.payment2.MapGeometry;
import app.payment2.RideEndMapper;

import cards.CardNumber;

import chat.ChatMessage;

import checkout.AnalyticsReporter;
import checkout.BackAction;
import checkout.DirectPayment;
import checkout.PaymentSource;
import checkout.SavedCardPayment;

import concurrent.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import datasource.DataSourceHolder;

import design.DateSelection;

import errors.IllegalStateError;

import functions.ActionCallback;
import functions.ComposableContent;

import java.time.LocalDateTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.jallerix.LinkParams;

import location.LocationState;

import navigation.NavController;

import paymentflow.PaymentFlow;
import paymentflow.PaymentIntent;

import payments.CardDetails;
import payments.PaymentMethod;
import payments.PaymentMethodType;
import payments.PaymentMode;
import payments.PaymentOptions;
import payments.PaymentSpec;

import tormevan.rider.data.taxi.TaxiClassesResponseSuccess;

import androidx.compose.runtime.MutableState;

import app.intercom.compose.ServiceMenuState;

import textinput.TextEvent;

import tutorial.ConnectionState;
import tutorial.TutorialStepItem;
import app.map.TutorialStepper;

import tutorialscreen.TutorialViewModel;

import ui.ObservableValue;

import unnamed.SuspendAction;

import widgets.SessionInfo;

/**
 * One callback whose behaviour is picked by kind. Each constructor fixes which payload slot holds
 * which object, and invoke casts the slots back by that same layout, so changing a slot order
 * means changing the matching case too.
 */
public final class ActionDispatcher implements ActionCallback {
    public final int kind;
    public final Object payload1;
    public final Object payload2;
    public final Object payload3;
    public final Object payload4;

    public ActionDispatcher(TaggedHandler taggedHandler, Parcelable parcelable, ChatMessage chatMessage, String str, int i) {
        this.kind = i;
        this.payload1 = taggedHandler;
        this.payload2 = parcelable;
        this.payload3 = chatMessage;
        this.payload4 = str;
    }

    /**
     * Always kind 8. Note the Context goes to payload2 and the first MutableState goes to
     * payload3.
     */
    public ActionDispatcher(RideViewModel rideViewModel, MutableState mutableState, Context context, MutableState mutableState2) {
        this.kind = 8;
        this.payload1 = rideViewModel;
        this.payload3 = mutableState;
        this.payload2 = context;
        this.payload4 = mutableState2;
    }

    /**
     * The third and fourth arguments are swapped on storage: obj3 goes to payload4 and obj4 goes
     * to payload3.
     */
    public ActionDispatcher(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.payload1 = obj;
        this.payload2 = obj2;
        this.payload4 = obj3;
        this.payload3 = obj4;
    }

    /**
     * Always kind 9, which reaches the default branch of invoke. str is stored in payload4 and
     * str2 in payload2.
     */
    public ActionDispatcher(Function1 function1, String str, String str2, Function1 function12) {
        this.kind = 9;
        this.payload1 = function1;
        this.payload4 = str;
        this.payload2 = str2;
        this.payload3 = function12;
    }

    @Override
    public final Object invoke() {
        Object obj;
        switch (this.kind) {
            case 0:
                CalendarViewModel calendarViewModel = (CalendarViewModel) this.payload1;
                // The day comes from parsing the string in payload4, and the hour and minute are
                // kept from the current value, so picking a day keeps the chosen time. parseInt
                // throws if the string is not a whole number. LocalDateTime.of throws if that day
                // does not exist in the month.
                LocalDateTime of = LocalDateTime.of(((DateSelection) this.payload2).year, ((DateSelection) this.payload2).month, Integer.parseInt((String) this.payload4), ((LocalDateTime) ((MutableState) this.payload3).getValue()).getHour(), ((LocalDateTime) ((MutableState) this.payload3).getValue()).getMinute());
                calendarViewModel.selectedTime.setValue(of);
                obj = Unit.INSTANCE;
                break;
            case 1:
                TaggedHandler taggedHandler = (TaggedHandler) this.payload1;
                PaymentSource paymentSource = (PaymentSource) this.payload2;
                String str = (String) this.payload4;
                // Only DirectPayment and SavedCardPayment are handled. Any other source throws.
                if (paymentSource instanceof DirectPayment) {
                    obj = taggedHandler.createPaymentDetails(((DirectPayment) paymentSource).request, (ChatMessage) this.payload3, str);
                } else if (paymentSource instanceof SavedCardPayment) {
                    AnalyticsReporter analyticsReporter = (AnalyticsReporter) taggedHandler.first;
                    SavedCardPayment savedCardPayment = (SavedCardPayment) paymentSource;
                    String id = savedCardPayment.card.getId();
                    String customerId = savedCardPayment.customer.customerId;
                    // The reference string is passed only when it is non-null and skipReference is
                    // off; otherwise null is sent. The saved card is charged in OffSession mode.
                    obj = new PaymentFlow(analyticsReporter.params, new PaymentIntent(new PaymentMethod(id, null, false, customerId, PaymentMethodType.Card, null, null, new CardDetails(null, savedCardPayment.card.getNumber(), new CardNumber(savedCardPayment.card.getNumber()), 3455), null, null, null, null, null, null, null, null, null, null, 294912), new PaymentOptions(str == null || analyticsReporter.skipReference ? null : str, 2, PaymentMode.OffSession), false), new LinkParams(), analyticsReporter.listener, analyticsReporter.executor);
                } else {
                    throw new IllegalStateError();
                }
                break;
            case 2:
                obj = ((TaggedHandler) this.payload1).createPaymentDetails((PaymentSpec) this.payload2, (ChatMessage) this.payload3, (String) this.payload4);
                break;
            case 3:
                obj = ((ComposableContent) this.payload1).invoke(((ObservableValue) this.payload2).getValue(), ((ObservableValue) this.payload4).getValue(), ((ObservableValue) this.payload3).getValue());
                break;
            case 4:
                // If content is present, payload2 is called with null. Otherwise the back action
                // is sent only when the controller cannot navigate back; if it can, nothing
                // happens here.
                if (((ComposableContent) this.payload1) != null) {
                    ((Function1) this.payload2).invoke(null);
                } else if (!((NavController) this.payload4).canNavigateBack()) {
                    ((Function1) this.payload3).invoke(BackAction.INSTANCE);
                }
                obj = Unit.INSTANCE;
                break;
            case 5:
                // The picker launches only while the flag is true. Otherwise the provider is asked
                // through requestAction.
                if (((Boolean) ((MutableState) this.payload3).getValue()).booleanValue()) {
                    ((MediaPickerState) this.payload1).launch(MapGeometry.buildIntent((Context) this.payload2), null);
                } else {
                    ((BooleanProvider) this.payload4).requestAction();
                }
                obj = Unit.INSTANCE;
                break;
            case 6:
                ServiceMenuState serviceMenuState = (ServiceMenuState) this.payload1;
                // Ignore clicks that come within 250 ms of the last accepted one.
                if (serviceMenuState.lastClickTime + 250 < SystemClock.elapsedRealtime()) {
                    // The test is strict: with the last click at 1000 and now at 1250 the click is
                    // ignored, but 1251 is accepted. The time is stored only for accepted clicks,
                    // so ignored ones do not extend the window.
                    serviceMenuState.lastClickTime = SystemClock.elapsedRealtime();
                    CoroutineLauncher.launch$default((CoroutineScope) this.payload2, null, 0, new SuspendAction((NavController) this.payload4, (SessionInfo) this.payload3, null), 3);
                }
                obj = Unit.INSTANCE;
                break;
            case 7:
                TutorialStepper tutorialStepper = (TutorialStepper) this.payload1;
                // Only TutorialStepItem steps trigger a load. Other steppers do nothing.
                if (tutorialStepper instanceof TutorialStepItem) {
                    DataSourceHolder.load(((TutorialViewModel) this.payload2).preferences, (CoroutineScope) this.payload4, (Activity) this.payload3, ((TutorialStepItem) tutorialStepper).id);
                }
                obj = Unit.INSTANCE;
                break;
            case 8:
                // The map animates only when both the connection state and the location are
                // non-null. The padding of 90 is converted to pixels through the given context.
                ConnectionState connectionState = ((RideViewModel) this.payload1).toConnectionState((TaxiClassesResponseSuccess) ((MutableState) this.payload3).getValue());
                if (connectionState != null) {
                    LocationState locationState = (LocationState) ((MutableState) this.payload4).getValue();
                    if (locationState != null) {
                        RideEndMapper.animateWithPadding((int) MapGeometry.toPixels(90.0f, (Context) this.payload2), locationState, connectionState.bounds);
                    }
                }
                obj = Unit.INSTANCE;
                break;
            default:
                ((Function1) this.payload1).invoke(new TextEvent((String) this.payload4, (String) this.payload2, (Function1) this.payload3));
                obj = Unit.INSTANCE;
                break;
        }
        return obj;
    }
}
