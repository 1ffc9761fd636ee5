package entry;

/**
 * What an activity's component offers to the activity.
 */
public interface ActivityEntryPoint {
}
