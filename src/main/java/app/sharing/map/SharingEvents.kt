package app.sharing.map

import android.app.PendingIntent

/** What the sharing map is asked to do next, sent once per sendPendingActionEvent. */
data class LaunchPendingIntentEvent(val pendingIntent: PendingIntent)

object PendingActionEvent

object NoPendingActionEvent
