// Stand-in for a later payment SDK's native Link activity arguments (stripe-android 20.47.3, tried, has no
// native Link activity nor its arguments): the values that its view model's factory reads.
package link;

import com.stripe.android.link.LinkConfiguration;

public final class NativeLinkArgs {
    public final LinkConfiguration configuration;
    public final String identifier;
    public final Boolean enabled;
    public final LinkSettings settings;
    public final Object extras;

    public NativeLinkArgs(LinkConfiguration configuration, String identifier, Boolean enabled, LinkSettings settings, Object extras) {
        this.configuration = configuration;
        this.identifier = identifier;
        this.enabled = enabled;
        this.settings = settings;
        this.extras = extras;
    }
}
