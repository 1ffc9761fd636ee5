/*
 * Holds a host, a Handler and callbacks together with a TransactionTask made once in the
 * constructor and a scheduled flag that starts false.
 */
package zm;

import android.os.Handler;

import app.multi.TransactionTask;

import java.util.concurrent.TimeUnit;

public final class DelayedActionScheduler {
    /**
     * Three seconds, that is 3000 milliseconds.
     */
    public static final long DELAY_MILLIS = TimeUnit.SECONDS.toMillis(3L);
    public final ChatHost host;
    public final Handler handler;
    public final ChatCallbacks callbacks;
    public final TransactionTask timeoutTask;
    public boolean scheduled;

    public DelayedActionScheduler(ChatHost chatHost, Handler handler, ChatCallbacks chatCallbacks) {
        this.host = chatHost;
        this.handler = handler;
        this.callbacks = chatCallbacks;
        // The task receives this scheduler along with the same host and callbacks.
        this.timeoutTask = new TransactionTask(this, chatHost, chatCallbacks, 18, false);
        this.scheduled = false;
    }
}
