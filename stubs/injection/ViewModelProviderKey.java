// Invented holder name of hilt-navigation-compose's createHiltViewModelFactory: factoryFor is X4.q_2.a.
package injection;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelProviderKey {
    private ViewModelProviderKey() {}

    public static providers.ViewModelFactory factoryFor(ViewModelStoreOwner owner, Composer composer) {
        return X4.q_2.a(owner, composer);
    }
}
