/*
 * A cancellation exception that records an empty stack trace, skipping the cost of capturing one
 * each time it is created.
 */
package app.intercom.compose;

import java.util.concurrent.CancellationException;

public final class SilentCancellationException extends CancellationException {
    @Override // java.lang.Throwable
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
