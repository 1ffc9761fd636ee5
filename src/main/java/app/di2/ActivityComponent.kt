package app.di2

import dagger.internal.DoubleCheck
import java.util.WeakHashMap
import javax.inject.Provider

/**
 * The bindings an activity keeps while it lives (its retained store), as SwitchingProvider reads
 * them: DependencyFactory's group 0, each built once per activity.
 */
class ActivityComponent(@JvmField val container: DependencyComponent) {
    private fun retained(index: Int): Provider<Any> {
        val factory = DependencyFactory(container, index, 0)
        return DoubleCheck.provider(Provider { factory.get() })
    }

    @JvmField val deviceStateStore = retained(0)
    /** SwitchingProvider reads it as the rental repository (app.rent.flow.RentalRepository): the container's. */
    @JvmField val rentalRepository: Provider<Any> = DoubleCheck.provider(Provider { container.rentalRepository })
    @JvmField val addressService = retained(2)
    @JvmField val purchaseRepository = retained(3)
    @JvmField val historyRepository = retained(6)
    @JvmField val supportRepository = retained(7)
    @JvmField val zoneRepository: Provider<Any> = DoubleCheck.provider(Provider { container.zonesRepository })

    companion object {
        private val retainedBy = WeakHashMap<SettingsStore, ActivityComponent>()

        /** The component of the activity whose retained store is [settings]. */
        @JvmStatic
        fun of(settings: SettingsStore): ActivityComponent =
            synchronized(retainedBy) { retainedBy.getOrPut(settings) { ActivityComponent(settings.singletonComponent) } }

        @JvmStatic fun rentalRepositoryProvider(c: ActivityComponent) = c.rentalRepository
        @JvmStatic fun addressServiceProvider(c: ActivityComponent) = c.addressService
    }
}
