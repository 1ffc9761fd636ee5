package support

import android.os.Looper
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di2.FeatureFlagProvider
import app.di2.SettingsStore
import app.di2.ViewModelComponent
import backend.ContainerBackend
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf
import java.net.URLEncoder
import java.time.Duration

/**
 * The app's own container (built by RiderApplication) with its REST clients pointed at a running
 * backend replacement; for Robolectric tests of the support area's screens.
 */
class AppContainer : ContainerBackend(followsNavigator = false), AutoCloseable {
    init {
        before()
    }

    /** A screen's ViewModel as the activity's component builds it (app.di2.ViewModelKeys). */
    inline fun <reified T : ViewModel> viewModel(state: SavedStateHandle): T =
        ViewModelComponent(FeatureFlagProvider(component, SettingsStore(component), null), state)
            .hiltViewModelMap.getValue(T::class.java.name).get() as T

    override fun close() = after()
}

/** A screen's saved state holding its arguments as the navigation graph puts them in a route. */
fun routeArguments(json: String) = SavedStateHandle(mapOf("argumentPlaceholder" to URLEncoder.encode(json, "utf-8")))

/** Collects [flow] in the model's scope and runs the main looper until [done] holds of what came last. */
fun <T> ViewModel.awaitLatest(flow: Flow<T>, done: (T) -> Boolean): T {
    var latest: Any? = NONE
    val job = viewModelScope.launch { flow.collect { latest = it } }
    val deadline = System.currentTimeMillis() + 10_000
    @Suppress("UNCHECKED_CAST")
    while ((latest === NONE || !done(latest as T)) && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }
    job.cancel()
    check(latest !== NONE) { "nothing came" }
    @Suppress("UNCHECKED_CAST")
    return latest as T
}

private val NONE = Any()

/** The texts a Compose screen under [decor] shows, by walking its semantics tree. */
fun shownTexts(decor: android.view.View): List<String> {
    fun root(view: android.view.View): androidx.compose.ui.platform.ViewRootForTest? = when (view) {
        is androidx.compose.ui.platform.ViewRootForTest -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }
    val out = mutableListOf<String>()
    fun walk(n: androidx.compose.ui.semantics.SemanticsNode) {
        n.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text)?.let { t -> out += t.joinToString(" ") { it.text } }
        n.children.forEach(::walk)
    }
    walk(root(decor)!!.semanticsOwner.rootSemanticsNode)
    return out
}

/** The first view of [type] under [view]. */
fun <T : android.view.View> findView(view: android.view.View, type: Class<T>): T? = when {
    type.isInstance(view) -> type.cast(view)
    view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findView(view.getChildAt(it), type) }
    else -> null
}

/** Clicks the Compose node under [decor] that shows [text] (or its nearest clickable parent). */
fun clickText(decor: android.view.View, text: String) {
    fun root(view: android.view.View): androidx.compose.ui.platform.ViewRootForTest? = when (view) {
        is androidx.compose.ui.platform.ViewRootForTest -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }
    fun find(n: androidx.compose.ui.semantics.SemanticsNode): androidx.compose.ui.semantics.SemanticsNode? =
        if (n.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text)?.any { it.text == text } == true) n
        else n.children.firstNotNullOfOrNull(::find)
    var node = find(root(decor)!!.semanticsOwner.unmergedRootSemanticsNode) ?: error("no '$text' in ${shownTexts(decor)}")
    while (node.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick) == null) node = node.parent ?: error("'$text' is not clickable")
    node.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
}

/** Runs the main looper (frames, snapshot changes) until [done] holds, for 10 seconds at most. */
fun settle(done: () -> Boolean = { false }) {
    val deadline = System.currentTimeMillis() + 10_000
    var rounds = 0
    while (System.currentTimeMillis() < deadline) {
        androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (++rounds >= 5 && done()) return
        Thread.sleep(5)
    }
}
