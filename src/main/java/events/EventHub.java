package events;

/**
 * The app-wide event hub.
 */
public final class EventHub {
}
