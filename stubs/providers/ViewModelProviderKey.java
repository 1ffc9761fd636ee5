// Invented holder name of hilt-navigation-compose's createHiltViewModelFactory: factoryOf is X4.q_2.a.
package providers;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelProviderKey {
    private ViewModelProviderKey() {}

    public static factories.ViewModelFactory factoryOf(ViewModelStoreOwner owner, Composer composer) {
        return X4.q_2.a(owner, composer);
    }
}
