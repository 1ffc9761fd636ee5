/*
 * One Function1 serves many UI callbacks over a single MutableState, with kind choosing the
 * behavior. Most kinds cast the input, store it and return Unit. Others read the state and return
 * a Boolean, or build a DisposeHandler tied to the state. Each branch casts its input without
 * checking, so the kind chosen at construction must match what the caller passes.
 */
package app.jallerix;

import swipe.SwipeDirection;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import app.map.rental.DisposeHandler;
import app.media.MediaFrame;
import app.payment.ui2.ButtonState;
import app.paymentform.PaymentFormState;
import app.ui.focus.FocusChanged;
import app.ui.focus.FocusEvent;
import app.ui.polling.PollingState;
import app.ui.polling.PollingStatus;

import compose.ComposeEvent;
import androidx.compose.runtime.MutableState;

import units.DpValue;
import units.PackedOffset;
import units.PackedSize;

import manage.ManageState;

import sheets.ResultArgs;

import notifications.NotificationBuilder;
import notifications.NotificationConfig;
import notifications.NotificationDispatcher;
import notifications.NotificationLevel;
import notifications.NotificationPayload;

import app.ride.routes.FontSizeUnit;

import stdlib.Pair2;
import kotlin.Unit;

import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt;

import kotlin.jvm.functions.Function1;

import tormevan.rider.data.taxi.ScheduledDate;
import tormevan.rider.data.taxi.ScheduledTime;

public final class StateSetterFunction implements Function1 {
    public final int kind;
    public final MutableState state;

    public StateSetterFunction(int kind, MutableState mutableState) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            // Kinds 0 and 1 ignore their input and return the negation of the stored Boolean.
            case 0:
                ResultArgs result = (ResultArgs) input;
                return !((Boolean) state.getValue()).booleanValue();
            case 1:
                ResultArgs anim = (ResultArgs) input;
                return !((Boolean) state.getValue()).booleanValue();
            case 2:
                String str = (String) input;
                state.setValue(str);
                return Unit.INSTANCE;
            case 3: {
                // Only ACTION_DOWN (0), which stores false, and ACTION_UP (1), which stores true,
                // change the state; moves and cancels leave it alone.
                MotionEvent event = (MotionEvent) input;
                int action = event.getAction();
                MutableState mutableState = state;
                if (action != 0) {
                    if (action == 1) {
                        mutableState.setValue(Boolean.TRUE);
                    }
                } else {
                    mutableState.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            case 4:
                MediaFrame mediaFrame = (MediaFrame) input;
                state.setValue(mediaFrame);
                return Unit.INSTANCE;
            case 5:
                MediaFrame mediaFrame2 = (MediaFrame) input;
                // Stores the frame's size wrapped as a PackedSize, not the frame itself.
                PackedSize packedSize = new PackedSize(mediaFrame2.size);
                state.setValue(packedSize);
                return Unit.INSTANCE;
            case 6:
                MediaFrame mediaFrame3 = (MediaFrame) input;
                // Runs only when the layout's last index is valid. It passes the masked bits and
                // 0.9 times the current size to scaleBy and stores the result, so a size of 20
                // gives 18. Because the stored value is read each time, repeated calls compound,
                // turning 20 into 18 and then 16.2.
                if (mediaFrame3.isValidIndex(mediaFrame3.layout.count - 1)) {
                    MutableState mutableState = state;
                    long packedValue = ((PackedOffset) mutableState.getValue()).packed;
                    FontSizeUnit.checkSpecified(packedValue);
                    long j = packedValue & 0xFF00000000L;
                    float sizeOf = PackedOffset.sizeOf(packedValue);
                    float f = sizeOf * 0.9f;
                    long packed = FontSizeUnit.scaleBy(j, f);
                    mutableState.setValue(new PackedOffset(packed));
                }
                return Unit.INSTANCE;
            case 7:
                FocusEvent event2 = (FocusEvent) input;
                // The cast to FocusChanged means any other FocusEvent subtype throws
                // ClassCastException; kinds 7, 8, 9 and the default branch behave the same way.
                Boolean focused = ((FocusChanged) event2).isFocused();
                state.setValue(focused);
                return Unit.INSTANCE;
            case 8:
                FocusEvent event3 = (FocusEvent) input;
                Boolean focused2 = ((FocusChanged) event3).isFocused();
                state.setValue(focused2);
                return Unit.INSTANCE;
            case 9:
                FocusEvent event4 = (FocusEvent) input;
                Boolean focused3 = ((FocusChanged) event4).isFocused();
                state.setValue(focused3);
                return Unit.INSTANCE;
            case 10:
                ResultArgs args2 = (ResultArgs) input;
                // Returns false only for Hidden while polling is Active. Every other value, or
                // Hidden while polling is not active, returns true.
                if (args2 == ResultArgs.Hidden) {
                    if (((PollingState) state.getValue()).status == PollingStatus.Active) {
                        return Boolean.FALSE;
                    }
                }
                return Boolean.TRUE;
            case 11:
                Function1 function1 = (Function1) input;
                state.setValue(function1);
                return Unit.INSTANCE;
            case 12:
                Function1 function2 = (Function1) input;
                state.setValue(function2);
                return Unit.INSTANCE;
            case 13:
                ComposeEvent event5 = (ComposeEvent) input;
                // Builds a DisposeHandler with 1 as its first argument and never reads the event;
                // kind 21 does the same with 2.
                return new DisposeHandler(1, state);
            case 14:
                Pair2 pair2 = (Pair2) input;
                state.setValue(pair2);
                return Unit.INSTANCE;
            case 15:
                Integer num = (Integer) input;
                // Unboxing comes first, so a null input throws NullPointerException before
                // anything is stored.
                num.intValue();
                state.setValue(num);
                return Unit.INSTANCE;
            case 16:
                PackedSize packedSize2 = (PackedSize) input;
                long packedValue2 = packedSize2.packed;
                // Takes the low 32 bits of the packed size and divides them by the system display
                // density, so 300 at density 2.0 stores 150 dp. The density comes from the system
                // Resources, not from an Activity.
                long j2 = packedValue2 & 0xFFFFFFFFL;
                DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                int i = (int) j2;
                float f2 = i / displayMetrics.density;
                DpValue dpValue = new DpValue(f2);
                state.setValue(dpValue);
                return Unit.INSTANCE;
            case 17:
                NotificationPayload notificationPayload = (NotificationPayload) input;
                // The payload is always dispatched. It is also posted at the default level when
                // there is no button state or the button is disabled.
                NotificationDispatcher.dispatch(notificationPayload, 0);
                Object value = state.getValue();
                ButtonState buttonState = (ButtonState) value;
                Unit unit = Unit.INSTANCE;
                if (buttonState == null || !buttonState.enabled) {
                    NotificationLevel notificationLevel = NotificationConfig.DEFAULT_LEVEL;
                    ((NotificationBuilder) notificationPayload).post(notificationLevel, unit);
                }
                return unit;
            case 18:
                // Stores true only when the input is exactly 0.0; other values leave the state
                // alone, so this branch never sets it back to false.
                if (((Float) input).floatValue() == 0.0f) {
                    state.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 19:
                ScheduledDate date = (ScheduledDate) input;
                state.setValue(date);
                return Unit.INSTANCE;
            case 20:
                ScheduledTime time = (ScheduledTime) input;
                state.setValue(time);
                return Unit.INSTANCE;
            case 21:
                ComposeEvent event6 = (ComposeEvent) input;
                return new DisposeHandler(2, state);
            case 22:
                Boolean flag = (Boolean) input;
                boolean booleanValue = flag.booleanValue();
                // Kinds 22 and 23 pass the unboxed flag and the state to HomeHeaderKt helpers and
                // return whatever those helpers return.
                Object result2 = HomeHeaderKt.setHeaderFlag(state, booleanValue);
                return result2;
            case 23:
                Boolean flag2 = (Boolean) input;
                boolean booleanValue2 = flag2.booleanValue();
                Object result3 = HomeHeaderKt.setHeaderOption(state, booleanValue2);
                return result3;
            case 24:
                ResultArgs args3 = (ResultArgs) input;
                // Returns true when the stored form state is not empty.
                boolean booleanValue3 = ((PaymentFormState) state.getValue()).empty;
                return Boolean.valueOf(!booleanValue3);
            case 25:
                Boolean flag3 = (Boolean) input;
                boolean booleanValue4 = flag3.booleanValue();
                state.setValue(flag3);
                return Unit.INSTANCE;
            case 26:
                SwipeDirection direction = (SwipeDirection) input;
                Boolean result4 = Boolean.FALSE;
                // Only an EndToStart swipe stores true and returns true, while other directions
                // return false and leave the state alone.
                boolean flag4 = direction == SwipeDirection.EndToStart;
                if (flag4) {
                    result4 = Boolean.TRUE;
                    state.setValue(result4);
                }
                return result4.booleanValue();
            case 27:
                ResultArgs args4 = (ResultArgs) input;
                // Returns the inverse of the stored ManageState's enabled flag.
                boolean enabled = ((ManageState) state.getValue()).isEnabled();
                return Boolean.valueOf(!enabled);
            case 28:
                MediaFrame mediaFrame4 = (MediaFrame) input;
                state.setValue(mediaFrame4);
                return Unit.INSTANCE;
            default:
                FocusEvent event8 = (FocusEvent) input;
                Boolean focused8 = ((FocusChanged) event8).isFocused();
                state.setValue(focused8);
                return Unit.INSTANCE;
        }
    }
}
