@file:Suppress("INVISIBLE_REFERENCE") // ComposeNavigator's transition end is internal to navigation-compose
package effects

import android.content.BroadcastReceiver
import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator

/** What an effect of app.flow.ActionHandler undoes when it leaves the composition; [kind] says which. */
class DisposeHandle(val kind: Int, val owner: Any, val attached: Any) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            0 -> (owner as View).viewTreeObserver.removeOnGlobalLayoutListener(attached as ViewTreeObserver.OnGlobalLayoutListener)
            1 -> (owner as ComposeNavigator).onTransitionComplete(attached as NavBackStackEntry)
            2 -> (owner as NavBackStackEntry).lifecycle.removeObserver(attached as LifecycleObserver)
            else -> (owner as Context).unregisterReceiver(attached as BroadcastReceiver)
        }
    }
}
