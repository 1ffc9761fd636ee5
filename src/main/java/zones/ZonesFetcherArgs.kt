/*
 * Holds a fleet id and language code. Fetching sends only the fleet id, while saving records both.
 */
package zones

data class ZonesFetcherArgs(val userFleetId: Int, val appLanguageCode: String)
