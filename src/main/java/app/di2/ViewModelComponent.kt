package app.di2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

/**
 * The component of one ViewModel: the activity's component it was built under and the ViewModel's
 * saved state; it builds each ViewModel of [ViewModelKeys] by its class name.
 */
class ViewModelComponent(
    @JvmField val activityCImpl: FeatureFlagProvider,
    @JvmField val savedState: SavedStateHandle,
) : dagger.hilt.android.components.ViewModelComponent, GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /** The singleton container. */
    @JvmField val container: DependencyComponent = activityCImpl.config

    /** The singleton bindings as SwitchingProvider reads them. */
    @JvmField val singletonCImpl: SingletonComponent = SingletonComponent.of(container)

    /** The activity's retained bindings. */
    @JvmField val activityComponent: ActivityComponent = ActivityComponent.of(activityCImpl.settings)

    override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> =
        (ViewModelKeys.builders + AreaViewModelKeys.builders).mapValues { (_, build) -> Provider { build(this) } }

    override fun getHiltViewModelAssistedMap(): Map<String, Any> = emptyMap()

    /** Builds the component of a ViewModel with the saved state that its owner hands in. */
    class Builder(private val activity: FeatureFlagProvider) : ViewModelComponentBuilder {
        private var handle: SavedStateHandle? = null

        override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = apply { this.handle = handle }

        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

        override fun build(): dagger.hilt.android.components.ViewModelComponent =
            ViewModelComponent(activity, checkNotNull(handle) { "savedStateHandle not set" })
    }

    companion object {
        @JvmStatic
        fun savedState(component: ViewModelComponent): SavedStateHandle = component.savedState
    }
}
