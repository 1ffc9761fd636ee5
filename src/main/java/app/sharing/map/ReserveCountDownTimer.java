/*
 * CountDownTimer that counts up, ticking every second over a duration of Long.MAX_VALUE and doing
 * nothing on finish. Each tick adds the time elapsed since start to endAt and writes the whole
 * seconds, formatted, into the target state. For example, endAt 65000 after 3000 ms elapsed shows
 * 68 seconds.
 */
package app.sharing.map;

import android.os.CountDownTimer;

import app.payment2.TimeFormatter;

import androidx.compose.runtime.MutableState;

public final class ReserveCountDownTimer extends CountDownTimer {
    public final long endAt;
    public final MutableState target;

    public ReserveCountDownTimer(MutableState mutableState, long j) {
        super(Long.MAX_VALUE, 1000L);
        this.endAt = j;
        this.target = mutableState;
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onTick(long j) {
        long max = Long.MAX_VALUE - j;
        long j2 = this.endAt;
        this.target.setValue(TimeFormatter.format((int) ((max + j2) / 1000)));
    }
}
