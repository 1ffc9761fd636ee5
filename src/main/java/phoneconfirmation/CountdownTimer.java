/*
 * Drives a countdown on Android's CountDownTimer with a fixed one-second tick, in one of two modes
 * chosen by the constructor. Mode 0 writes the remaining whole seconds into the view model's
 * remainingSeconds flow and writes 0 at the end. Mode 1 ignores ticks and, on finish, calls the
 * supplied callback with an event stamped from SystemClock.elapsedRealtime().
 */
package phoneconfirmation;

import android.os.CountDownTimer;
import android.os.SystemClock;

import kotlin.jvm.functions.Function1;

import reaction.TimestampedEvent;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CountdownTimer extends CountDownTimer {
    // 0: counts down the view model's remaining seconds; 1: reports expiry to a callback.
    public final int mode;
    /**
     * Holds a PhotoUiState-independent payload: a PhoneConfirmationViewModel in mode 0 or a
     * Function1 in mode 1, cast back in each callback by mode.
     */
    public final Object target;

    public CountdownTimer(long j, PhoneConfirmationViewModel phoneConfirmationViewModel) {
        super(j, 1000L);
        this.mode = 0;
        this.target = phoneConfirmationViewModel;
    }

    private void ignoreTick(long j) {}

    @Override
    public void onFinish() {
        switch (this.mode) {
            case 0:
                // Finish writes 0 explicitly, because the last onTick can arrive with up to a
                // second still left and would otherwise leave a non-zero count on screen.
                MutableStateFlow formFieldController = ((PhoneConfirmationViewModel) this.target).remainingSeconds;
                Integer num = 0;
                formFieldController.getClass();
                formFieldController.setValue(num);
                return;
            default:
                ((Function1) this.target).invoke(new TimestampedEvent(SystemClock.elapsedRealtime()));
                return;
        }
    }

    @Override
    public void onTick(long j) {
        switch (this.mode) {
            case 0:
                // Integer division truncates: 4999 ms left gives 4, and 999 ms gives 0.
                int i = (int) (j / 1000);
                ((PhoneConfirmationViewModel) this.target).remainingSeconds.setValue(Integer.valueOf(i));
                return;
            // Mode 1 only reports expiry, so ticks are ignored.
            default:
                return;
        }
    }

    public CountdownTimer(Function1 onExpired, long j) {
        super(j, 1000L);
        this.mode = 1;
        this.target = onExpired;
    }
}
