// Stand-in: invented holder of lifecycle-viewmodel-compose's LocalViewModelStoreOwner.current; hands on to the real one.
package viewmodellocals;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

public final class ViewModelOwnerHelper {
    private ViewModelOwnerHelper() {}

    public static ViewModelStoreOwner getCurrent(Composer composer) {
        return LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
    }
}
