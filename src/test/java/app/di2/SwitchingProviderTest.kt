package app.di2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import backend.ContainerBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tormevan.app.features.SecondActivity

/** The activity's ViewModel factory builds each ViewModel in its SwitchingProvider case. */
@RunWith(RobolectricTestRunner::class)
class SwitchingProviderTest {
    @get:Rule val rule = ContainerBackend()

    @Test
    fun theActivitysFactoryBuildsInTheSwitchingProvidersCase() {
        val started = Robolectric.buildActivity(SecondActivity::class.java).setup()
        // Only SwitchingProvider's case 8 builds the customer info model (ViewModelKeys has no entry for it).
        val model = ViewModelProvider(started.get())[app.customerinfo.CustomerInfoViewModel::class.java]
        assertTrue(model is app.customerinfo.CustomerInfoViewModel)
        started.destroy()
    }

    @Test
    fun eachIdBuildsTheClassItIsMappedTo() {
        val started = Robolectric.buildActivity(SecondActivity::class.java).setup()
        val failures = mutableListOf<String>()
        for ((name, id) in SwitchingIds.ids) {
            val component = ViewModelComponent(started.get().featureFlagProvider, SavedStateHandle())
            // Without a route's arguments, a screen's model stops in its own constructor: the case got that far.
            SwitchingIds.runCatching { owned(build(component, id)).javaClass.name }.fold({ if (it != name) failures += "$id built $it" }) { e ->
                if (e.stackTrace.none { it.className.startsWith(name) && it.methodName == "<init>" }) failures += "$id $name: $e"
            }
        }
        assertEquals(emptyList<String>(), failures)
        store.clear()
        started.destroy()
    }

    private val store = ViewModelStore()

    /** Keeps [model] in a store that the test clears, so that none keeps working into later tests. */
    private fun owned(model: ViewModel): ViewModel = ViewModelProvider(store, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <V : ViewModel> create(modelClass: Class<V>): V = model as V
    })[model.javaClass.name, model.javaClass]
}
