package retained;

/**
 * What the activity's component offers to objects that outlive a configuration change.
 */
public interface RetainedEntryPoint {
}
