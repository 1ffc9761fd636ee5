package entry;

import inject.FeatureFlags;

/**
 * The keys an activity's component offers.
 */
public interface ActivityKeysEntryPoint {
    FeatureFlags _flags();
}
