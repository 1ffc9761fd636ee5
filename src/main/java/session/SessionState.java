package session;

/**
 * The rider's session as the repositories see it; AuthState is the binding that provides it.
 */
public interface SessionState {
}
