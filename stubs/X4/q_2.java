// Obfuscated holder of hilt-navigation-compose's createHiltViewModelFactory (served 1.2.0): a(owner, composer) is the
// real factory (null where the owner is no back-stack entry), under the factory names the app's screens use.
package X4;

import androidx.compose.runtime.Composer;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.reflect.KClass;

public final class q_2 {
    private q_2() {}

    public static Factory a(ViewModelStoreOwner owner, Composer composer) {
        ViewModelProvider.Factory real = HiltViewModelKt.createHiltViewModelFactory(owner, composer, 0);
        return real == null ? null : new Factory(real);
    }

    /** Hands each request on to the real factory. */
    public static final class Factory implements Wg.f_2, providers.ViewModelFactory, factories.ViewModelFactory,
            viewmodelfactory.ViewModelFactory {
        private final ViewModelProvider.Factory real;

        Factory(ViewModelProvider.Factory real) {
            this.real = real;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return real.create(modelClass);
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
            return real.create(modelClass, extras);
        }

        @Override
        public <T extends ViewModel> T create(KClass<T> modelClass, CreationExtras extras) {
            return real.create(modelClass, extras);
        }
    }
}
