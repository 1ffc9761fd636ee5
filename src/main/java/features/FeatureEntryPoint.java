package features;

/**
 * What the activity's component offers to its features.
 */
public interface FeatureEntryPoint {
}
