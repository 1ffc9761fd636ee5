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
 * saved state; it builds each ViewModel by its class name: in its SwitchingProvider case, else as [ViewModelKeys] lists it.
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

    /** The request runner that the ViewModels share their loading and error handling through. */
    fun flow(): app.rider.nav.FlowCollector = app.rider.nav.FlowCollector()

    /** The error and web-payment adapter of the sign-up flow's ViewModels. */
    fun adapter(): app.multi.MultiPurposeAdapter = app.multi.MultiPurposeAdapter(container.userSession, container.appNavigatorProvider.get(), false, 26)

    /** The last ViewModel that SwitchingProvider built through this component (its cache* calls). */
    var cachedViewModel: Any? = null
        private set

    /** Each ViewModel from its SwitchingProvider case ([SwitchingIds]), else as [ViewModelKeys] builds it. */
    override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> =
        (ViewModelKeys.builders + AreaViewModelKeys.builders).mapValues { (_, build) -> Provider { build(this) } } +
            SwitchingIds.ids.mapValues { (_, id) -> Provider { SwitchingIds.build(this, id) } }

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

        @JvmStatic fun cacheCalendarViewModel(c: ViewModelComponent, vm: Any) { c.cachedViewModel = vm }
        @JvmStatic fun cacheUpcomingBookingsViewModel(c: ViewModelComponent, vm: Any) { c.cachedViewModel = vm }
        @JvmStatic fun cacheBookingDetailViewModel(c: ViewModelComponent, vm: Any) { c.cachedViewModel = vm }
        @JvmStatic fun cacheRentalListViewModel(c: ViewModelComponent, vm: Any) { c.cachedViewModel = vm }
        @JvmStatic fun cacheScheduleViewModel(c: ViewModelComponent, vm: Any) { c.cachedViewModel = vm }
        @JvmStatic fun cacheRoutePlannerViewModel(c: ViewModelComponent, vm: Any) { c.cachedViewModel = vm }

        @JvmStatic
        fun flowCollector(component: ViewModelComponent): app.rider.nav.FlowCollector = component.flow()
    }
}
