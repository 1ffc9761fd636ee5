// Stand-in: obfuscated holder of lifecycle-viewmodel-compose's LocalViewModelStoreOwner.current; hands on to the real one.
package a3;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

public final class a_2 {
    private a_2() {}

    /** The ViewModelStoreOwner of the composition (null outside one). */
    public static ViewModelStoreOwner a(Composer composer) {
        return LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
    }
}
