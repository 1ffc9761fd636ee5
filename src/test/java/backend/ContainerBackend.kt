package backend

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import android.net.Uri
import app.di2.DependencyComponent
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import navigation.AppNavigator
import navigation.NavigationCommand
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rest.RestClientBuilder
import tormevan.app.features.RiderApplication

/**
 * JUnit rule for ViewModel tests under Robolectric: starts the backend replacement, points the
 * app's container (the RiderApplication's DependencyComponent) at it, and follows the navigator.
 */
class ContainerBackend : ExternalResource() {
    lateinit var backend: RiderBackend
    val component: DependencyComponent get() = (RuntimeEnvironment.getApplication() as RiderApplication).component
    val navigator: AppNavigator get() = component.appNavigatorProvider.get() as AppNavigator
    private val steps = Channel<NavigationCommand>(Channel.UNLIMITED)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun before() {
        backend = RiderBackend().start(0)
        System.setProperty(RestClientBuilder.BACKEND_SETTING, backend.url())
        scope.launch { navigator.commands.collect { steps.send(it) } }
    }

    override fun after() {
        scope.coroutineContext[kotlinx.coroutines.Job]!!.cancel()
        System.clearProperty(RestClientBuilder.BACKEND_SETTING)
        backend.stop()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> provided(provider: javax.inject.Provider<Any>): T = provider.get() as T

    /** A screen's saved state holding its route arguments the way the route passes them. */
    fun <T : Any> argsState(type: Class<T>, args: T): SavedStateHandle =
        SavedStateHandle(mapOf("argumentPlaceholder" to Uri.encode(moshi.adapter(type).toJson(args))))

    /** Runs the main looper until [done] holds (ViewModel work runs there), for at most 5 s. */
    fun <T> await(what: String = "condition", done: () -> T?): T {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            done()?.takeIf { it != false }?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The next navigation step asked for. */
    fun nextStep(): NavigationCommand = await("a navigation step") { steps.tryReceive().getOrNull() }

    /** The route of the next navigation step, its arguments decoded. */
    fun nextRoute(): String = Uri.decode((nextStep() as NavigationCommand.ToRoute).route)

    fun noStep() = runBlocking {
        shadowOf(Looper.getMainLooper()).idle()
        kotlinx.coroutines.delay(100)
        shadowOf(Looper.getMainLooper()).idle()
        check(steps.tryReceive().getOrNull() == null) { "unexpected navigation" }
    }

    companion object {
        val moshi: Moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
    }
}
