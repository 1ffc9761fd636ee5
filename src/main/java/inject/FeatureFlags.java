package inject;

import java.util.Map;

/**
 * The keys an activity offers, each with whether it is enabled.
 */
public final class FeatureFlags {
    public final Map<String, Boolean> flags;

    public FeatureFlags(Map<String, Boolean> flags) {
        this.flags = flags;
    }

    public boolean isEnabled(String key) {
        return Boolean.TRUE.equals(flags.get(key));
    }
}
