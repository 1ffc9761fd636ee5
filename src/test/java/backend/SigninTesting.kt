package backend

import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelProvider
import org.robolectric.Shadows.shadowOf
import tormevan.app.features.ComposeTree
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

    // The screen that SecondActivity shows, found and driven through its Compose semantics.
    fun settle(until: () -> Boolean = { true }) = ComposeTree.settle(until)

    fun route() = nav.currentBackStackEntry?.destination?.route

    fun decor(): View = activity.window.decorView

    fun texts() = ComposeTree.texts(decor())

    fun node(text: String): SemanticsNode = ComposeTree.nodes(decor()).first { n ->
        n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && n.config.contains(SemanticsActions.OnClick)
    }

    fun click(text: String) {
        node(text).config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Types [text] into the [index]th text field of the screen. */
    fun type(index: Int, text: String) {
        ComposeTree.nodes(decor()).filter { it.config.contains(SemanticsActions.SetText) }[index]
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle()
    }

    fun chooseCountry(name: String) {
        val chip = Regex("[A-Z]{2} (\\+\\d+)?")
        settle { texts().any { chip.matches(it) } }
        click(texts().first { chip.matches(it) })
        settle { route() == "chooseCountryRoute" }
        type(0, name)
        settle { texts().any { it.startsWith(name) } }
        click(texts().firstOrNull { it.startsWith(name) } ?: error("no $name in ${texts()} at ${route()}"))
        settle { route() != "chooseCountryRoute" }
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
