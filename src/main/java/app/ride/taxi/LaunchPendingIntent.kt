package app.ride.taxi

import android.app.PendingIntent

/** Asks the ride screen to open [pendingIntent]. */
data class LaunchPendingIntent(val pendingIntent: PendingIntent)
