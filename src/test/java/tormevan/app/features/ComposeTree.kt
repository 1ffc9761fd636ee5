package tormevan.app.features

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Finds Compose nodes by text and clicks them with real touch events, without ui-test-junit4. */
object ComposeTree {
    fun settle() {
        repeat(5) { Snapshot.sendApplyNotifications(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
    }

    /** Runs the main looper in 50 ms steps until [until] holds, for at most 30 s (a loaded machine is slow). */
    fun settle(until: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        do {
            // Hands state changes made outside a composition to the recomposer, in case the app-wide
            // notifier's coroutine was dropped with the main looper of an earlier test.
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        } while (!until() && System.currentTimeMillis() < deadline)
    }

    /** A NavController for a test's RiderNavHost, with the screen and dialog navigators the graph uses. */
    fun navController(activity: android.app.Activity) = androidx.navigation.NavHostController(activity).apply {
        navigatorProvider.addNavigator(androidx.navigation.compose.ComposeNavigator())
        navigatorProvider.addNavigator(androidx.navigation.compose.DialogNavigator())
    }

    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    fun nodes(decor: View): List<SemanticsNode> {
        val root = composeRoot(decor) ?: error("no Compose view under $decor")
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        walk(root.semanticsOwner.rootSemanticsNode)
        return out
    }

    fun texts(decor: View): List<String> = nodes(decor).mapNotNull { n ->
        n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
    }

    fun clickText(decor: View, text: String) {
        val node = nodes(decor).firstOrNull { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        } ?: error("no node with text '$text' in ${texts(decor)}")
        val box = node.boundsInWindow
        val x = box.center.x
        val y = box.center.y
        val t = SystemClock.uptimeMillis()
        val down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0)
        val up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0)
        decor.dispatchTouchEvent(down)
        settle()
        decor.dispatchTouchEvent(up)
        down.recycle(); up.recycle()
        settle()
    }
}
