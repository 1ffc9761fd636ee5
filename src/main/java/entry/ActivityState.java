package entry;

/**
 * The state an activity keeps while it is shown.
 */
public final class ActivityState {
}
