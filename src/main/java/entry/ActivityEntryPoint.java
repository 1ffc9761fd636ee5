package entry;

import app.di2.FeatureFlagProvider;
import app.di2.ViewModelComponent;
import app.di2.ViewModelKeys;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import java.util.Set;

/**
 * What an activity's component offers to the activity: the ViewModels that the screens'
 * hiltViewModel() and viewModel() calls get, each built by the ViewModel component.
 */
public interface ActivityEntryPoint extends HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent {
    @Override
    default Set<String> getViewModelKeys() {
        return ViewModelKeys.keys();
    }

    @Override
    default ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponent.Builder((FeatureFlagProvider) this);
    }
}
