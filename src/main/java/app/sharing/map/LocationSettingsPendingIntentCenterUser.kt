/*
 * Wraps a PendingIntent in its own data class, so it has value equality.
 */
package app.sharing.map

import android.app.PendingIntent

internal data class LocationSettingsPendingIntentCenterUser(val pendingIntent: PendingIntent)
