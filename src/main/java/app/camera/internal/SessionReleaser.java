/*
 * Drives a CaptureSession's release from outside: attachCompleter stores a completer on the
 * session and returns a label for it, and releaseSession closes the session, both under the
 * session's lock.
 */
package app.camera.internal;

import com.google.android.gms.internal.measurement.D1_2;

import futures.CompleterResolver;
import futures.ResultCompleter;

public final class SessionReleaser implements CompleterResolver {
    public final CaptureSession session;

    public SessionReleaser(CaptureSession captureSession) {
        this.session = captureSession;
    }

    public void releaseSession() {
        CaptureSession captureSession = this.session;
        synchronized (captureSession.lock) {
            int state = this.session.state;
            // Only state 5 triggers a close, which receives the session's pendingRelease value;
            // other states leave the session untouched.
            if (state == 5) {
                this.session.closeInternal(this.session.pendingRelease);
            }
        }
    }

    @Override
    public Object attachCompleter(ResultCompleter completer) {
        CaptureSession captureSession = this.session;
        synchronized (captureSession.lock) {
            D1_2.f("Release completer expected to be null", captureSession.completer == null);
            this.session.completer = completer;
            return "Release[session=" + this.session + "]";
        }
    }
}
