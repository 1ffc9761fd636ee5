package backend

import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.SavedStateHandle
import android.net.Uri
import androidx.activity.compose.setContent
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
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
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import rest.RestClientBuilder
import tormevan.app.features.ComposeTree
import tormevan.app.features.RiderApplication
import tormevan.app.features.RiderNavHost
import tormevan.app.features.SecondActivity

/**
 * JUnit rule for Robolectric tests: starts the backend replacement, points the app's container (the
 * RiderApplication's DependencyComponent) at it, and follows the navigator unless [followsNavigator]
 * is false (screen tests, whose navigation host takes the steps); ends a SecondActivity it started.
 * An exception thrown on the main thread while the test runs (one that a coroutine there hands to the
 * thread's uncaught-exception handler, as Compose's do) fails the test; a refused or broken connection is
 * left out (a request still on its way when a backend replacement stopped: this test's as it ends, or an
 * earlier test's), and so is what the rule's own teardown raises.
 */
open class ContainerBackend(private val followsNavigator: Boolean = true) : ExternalResource() {
    lateinit var backend: RiderBackend
    /** Sets the clock of the backend's rentals to [time]. */
    fun rentalNow(time: java.time.LocalDateTime) { backend.areas.filterIsInstance<RentalEndpoints>().single().now = java.util.function.Supplier { time } }
    private var screen: ActivityController<SecondActivity>? = null
    val activity: SecondActivity get() = screen!!.get()
    lateinit var nav: NavHostController
    val component: DependencyComponent get() = (RuntimeEnvironment.getApplication() as RiderApplication).component
    val navigator: AppNavigator get() = component.appNavigatorProvider.get() as AppNavigator
    private val steps = Channel<NavigationCommand>(Channel.UNLIMITED)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val mainThread get() = Looper.getMainLooper().thread
    private var mainHandler: Thread.UncaughtExceptionHandler? = null
    val mainThreadErrors: MutableList<Throwable> = java.util.Collections.synchronizedList(mutableListOf<Throwable>())

    override fun before() {
        mainHandler = mainThread.uncaughtExceptionHandler
        mainThread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e ->
            if (generateSequence(e) { it.cause }.none { it is java.net.SocketException }) mainThreadErrors += e
        }
        // Animations off, as a device can set them: Compose's endless ones (loading spinners) then stop at once;
        // running, each of their frames would post the next at once, and the looper's idle() would never return.
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        backend = RiderBackend().start(0)
        System.setProperty(RestClientBuilder.BACKEND_SETTING, backend.url())
        if (followsNavigator) scope.launch { navigator.commands.collect { steps.send(it) } }
    }

    /** Starts SecondActivity as the app starts it. */
    fun launch(): SecondActivity = Robolectric.buildActivity(SecondActivity::class.java).setup().also { screen = it }.get()

    /**
     * Starts SecondActivity, lets its own graph take the splash screen's step, then shows the test's
     * [graph] in a RiderNavHost on [nav] (the app's navigator drives it), opening at [start].
     */
    fun host(start: String = "homeRoute", graph: NavGraphBuilder.(NavController) -> Unit): SecondActivity = launch().also { activity ->
        ComposeTree.settle()
        nav = ComposeTree.navController(activity)
        activity.setContent { RiderNavHost(component.navigationController, start, nav, navigator, graph) }
        ComposeTree.settle()
    }

    override fun after() {
        mainThread.uncaughtExceptionHandler = mainHandler
        val errors = mainThreadErrors.toList()
        // The screens' compositions (and their ViewModels' work) end with the activity.
        screen?.run { pause().stop().destroy(); ComposeTree.settle() }
        scope.coroutineContext[kotlinx.coroutines.Job]!!.cancel()
        System.clearProperty(RestClientBuilder.BACKEND_SETTING)
        backend.stop()
        errors.firstOrNull()?.let { throw AssertionError("exception on the main thread", it) }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> provided(provider: javax.inject.Provider<Any>): T = provider.get() as T

    /** A screen's saved state holding its route arguments the way the route passes them. */
    fun <T : Any> argsState(type: Class<T>, args: T): SavedStateHandle =
        SavedStateHandle(mapOf("argumentPlaceholder" to Uri.encode(moshi.adapter(type).toJson(args))))

    /** Runs the main looper until [done] holds (ViewModel work runs there), for at most 30 s (a loaded machine is slow). */
    fun <T> await(what: String = "condition", done: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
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
