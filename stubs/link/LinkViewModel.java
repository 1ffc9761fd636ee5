// Stand-in for a later payment SDK's native Link view model (stripe-android 20.47.3, tried, has none): it keeps the
// configuration that it was built for; the Link service behind it can't be reached.
package link;

import androidx.lifecycle.ViewModel;
import com.stripe.android.link.LinkConfiguration;

public final class LinkViewModel extends ViewModel {
    public final LinkConfiguration configuration;

    public LinkViewModel(LinkConfiguration configuration) {
        this.configuration = configuration;
    }
}
