package zm;

import androidx.lifecycle.Observer;
import androidx.lifecycle.Y_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps an observer so that each time the AtomicBoolean held by data is set, at most one value
 * gets through.
 */
public final class OneShotObserver implements Observer {
    public final Y_2 data;
    public final Observer observer;

    @Override
    public final void onChanged(Object obj) {
        // Forwards only while the pending flag is set, clearing it in the same step
        if (((AtomicBoolean) this.data.m).compareAndSet(true, false)) {
            // Wrappers sharing the same data share one flag, so only one of them forwards each
            // value.
            this.observer.onChanged(obj);
        }
    }

    public OneShotObserver(Y_2 data, Observer observer) {
        this.data = data;
        this.observer = observer;
    }
}
