// Stand-in for an obfuscated card-brand choice item of the payment SDK's card form that an R8-merged lambda builds (stripe-android 20.47.3, tried, keeps its choice type internal): its label, whether it is enabled, its icon; the last argument is the compiled defaults' mask.
package cardform;

public final class BrandOption {
    public final String label;
    public final boolean enabled;
    public final Object icon;

    public BrandOption(String label, boolean enabled, Object icon, int defaults) {
        this.label = label;
        this.enabled = enabled;
        this.icon = icon;
    }
}
