/*
 * Runtime exception that rejects a null cause or thread and keeps only the cause in its own field.
 * The Mechanism argument is not stored.
 */
package app.crash;

import io.sentry.protocol.Mechanism;

import app.ride.routes.Checks;

public final class ThreadBoundException extends RuntimeException {

    private static final long serialVersionUID = 142345454265713915L;

    public final Throwable cause;

    public ThreadBoundException(Mechanism provider, Throwable cause, Thread thread) {
        Checks.requireNonNull(cause, "Throwable is required.");
        this.cause = cause;
        Checks.requireNonNull(thread, "Thread is required.");
    }
}
