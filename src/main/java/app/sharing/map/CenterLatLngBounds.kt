/*
 * Wraps a LatLngBounds so it can be passed around as its own distinct type.
 */
package app.sharing.map

import com.google.android.gms.maps.model.LatLngBounds

internal data class CenterLatLngBounds(val latLngBounds: LatLngBounds)
