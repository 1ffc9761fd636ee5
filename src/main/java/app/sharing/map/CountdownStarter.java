/*
 * Writes an initial formatted seconds value into the shared MutableState, then starts a timer that
 * keeps counting up from it each second. It returns the started timer wrapped in a TaskResult.
 */
package app.sharing.map;

import android.os.CountDownTimer;
import android.os.SystemClock;

import androidx.compose.runtime.MutableState;
import compose.effects.TaskResult;

import kotlin.jvm.functions.Function1;

import app.payment2.TimeFormatter;

public final class CountdownStarter implements Function1 {
    public final long startedAt;
    public final long timeout;
    public final MutableState state;

    public CountdownStarter(long startedAt, long timeout, MutableState state) {
        this.startedAt = startedAt;
        this.timeout = timeout;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        long with = this.startedAt;
        // startedAt is scaled by 1000 while timeout is subtracted from the clock directly. For
        // example, clock 100000, timeout 40000 and startedAt 5 give 65000, shown as 65 seconds.
        long max = (SystemClock.elapsedRealtime() - this.timeout) + (with * 1000);
        this.state.setValue(TimeFormatter.format((int) (max / 1000)));
        CountDownTimer timer = new ReserveCountDownTimer(this.state, max).start();
        return new TaskResult(6, timer);
    }
}
