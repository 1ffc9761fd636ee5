// Stand-in for a later payment SDK's native Link argument providers (stripe-android 20.47.3, tried, has none):
// provider 0 gives the arguments' identifier, provider 1 their settings.
package link;

import javax.inject.Provider;

public final class ArgsProvider implements Provider<Object> {
    private final NativeLinkArgs args;
    private final int index;

    public ArgsProvider(NativeLinkArgs args, int index) {
        this.args = args;
        this.index = index;
    }

    @Override
    public Object get() {
        return index == 0 ? args.identifier : args.settings;
    }
}
