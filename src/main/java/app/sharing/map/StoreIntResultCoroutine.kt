/*
 * Stores the Int from zoneLayer.fetchZones() in lastSeenCount, then returns that same value.
 */
package app.sharing.map

internal suspend fun SharingViewModel.refreshLastSeenCount(): Int {
    val count = zoneLayer.fetchZones()
    lastSeenCount = count
    return count
}
