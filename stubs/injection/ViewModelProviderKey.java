// Invented holder of hilt-navigation-compose's factory lookup (what hiltViewModel(entry) does): factoryFor hands on to
// androidx.hilt.navigation.HiltViewModelFactory.create(context, entry) of the served hilt-navigation 1.2.0.
package injection;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.hilt.navigation.HiltViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavBackStackEntry;
import android.content.Context;
import providers.ViewModelFactory;

public final class ViewModelProviderKey {
    private ViewModelProviderKey() {}

    /** The factory of entry's ViewModels, in the composition's context. */
    public static ViewModelFactory factoryFor(NavBackStackEntry entry, Composer composer) {
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        ViewModelProvider.Factory factory = HiltViewModelFactory.create(context, entry);
        return new ViewModelFactory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
                return factory.create(modelClass, extras);
            }
        };
    }
}
