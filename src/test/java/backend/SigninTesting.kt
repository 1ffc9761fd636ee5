package backend

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelProvider
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts the backend replacement and points the app's container (built per test) at it. */
class SigninTesting : ContainerBackend(followsNavigator = false), AutoCloseable {
    internal val signin: SigninEndpoints get() = backend.areas.filterIsInstance<SigninEndpoints>().single()
    private val store = ViewModelStore()

    init {
        before()
    }

    /** Keeps [model] in a store that is cleared at the end, as a screen's owner would. */
    fun <T : ViewModel> owned(model: T): T {
        ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <V : ViewModel> create(modelClass: Class<V>): V = model as V
        })[model.javaClass.name, model.javaClass]
        return model
    }

    override fun close() {
        store.clear()
        after()
    }
}

/** Runs the main looper (where view models work) until [done] holds, for at most 10 s of real time. */
fun until(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        if (System.currentTimeMillis() > end) throw AssertionError("timed out")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(5)
    }
}

/** The saved state of a screen opened with a JSON argument, as the graph passes it. */
fun argument(json: String) = SavedStateHandle(mapOf("argumentPlaceholder" to java.net.URLEncoder.encode(json, "utf-8")))
