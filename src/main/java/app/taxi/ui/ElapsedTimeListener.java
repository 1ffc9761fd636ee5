/*
 * Records, on every map event, the device's elapsed realtime in milliseconds into a shared long
 * state, so other code can read when the map last fired an event.
 */
package app.taxi.ui;

import android.os.SystemClock;

import mapstate.MapEventListener;

import runtime.ConnectionState;
import runtime.LongStateImpl;

public final class ElapsedTimeListener implements MapEventListener {
    public final int index;
    public final ConnectionState timer;

    public ElapsedTimeListener(ConnectionState connectionState, int i) {
        this.index = i;
        this.timer = connectionState;
    }

    @Override
    public final void onEvent() {
        // Both branches store the same clock reading, so index changes nothing here. The timer
        // must be a LongStateImpl, or the cast throws ClassCastException.
        switch (this.index) {
            case 0:
                long uptimeMillis = SystemClock.elapsedRealtime();
                ((LongStateImpl) this.timer).setLongValue(uptimeMillis);
                return;
            default:
                long uptimeMillis2 = SystemClock.elapsedRealtime();
                ((LongStateImpl) this.timer).setLongValue(uptimeMillis2);
                return;
        }
    }
}
