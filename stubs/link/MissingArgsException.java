// Stand-in for a later payment SDK's native Link error for missing arguments (stripe-android 20.47.3, tried, has none).
package link;

public final class MissingArgsException extends IllegalArgumentException {
    public MissingArgsException(String message) {
        super(message);
    }
}
