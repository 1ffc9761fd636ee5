// Invented holder name of hilt-navigation-compose's createHiltViewModelFactory: resolveFactory is X4.q_2.a.
package viewmodelkeys;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelProviderKey {
    private ViewModelProviderKey() {}

    public static viewmodelfactory.ViewModelFactory resolveFactory(ViewModelStoreOwner owner, Composer composer) {
        return X4.q_2.a(owner, composer);
    }
}
