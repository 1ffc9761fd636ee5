/*
 * Wraps an Android Location in its own data class, so it has value equality.
 */
package app.sharing.map

import android.location.Location

internal data class CenterLocation(val location: Location)
