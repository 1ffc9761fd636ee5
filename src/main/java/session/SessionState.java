package session;

/**
 * The rider's session.
 */
public final class SessionState {
}
