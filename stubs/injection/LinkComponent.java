// Stand-in for a later payment SDK's native Link DI component (stripe-android 20.47.3, tried, has no native Link
// component): it provides the native Link view model for the configuration that it is built with.
package injection;

import android.app.Application;
import androidx.lifecycle.SavedStateHandle;
import com.stripe.android.link.LinkConfiguration;
import javax.inject.Provider;
import link.LinkSettings;
import link.LinkViewModel;

public final class LinkComponent {
    public final Provider<LinkViewModel> viewModelProvider;

    public LinkComponent(LinkConfiguration configuration, Provider<Object> firstProvider, Provider<Object> secondProvider,
                         String identifier, Application application, SavedStateHandle savedStateHandle, Application context,
                         Boolean enabled, LinkSettings settings, Object extras) {
        this.viewModelProvider = () -> new LinkViewModel(configuration);
    }
}
