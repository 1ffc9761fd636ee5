package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState

/** Sets [state] to the current time whenever the clock ticks or is changed. */
@Suppress("UNUSED_PARAMETER")
class TimeChangeReceiver(val flag: Boolean, val kind: Int, val state: MutableState<Any?>) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        state.value = System.currentTimeMillis()
    }
}
