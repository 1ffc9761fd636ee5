package mapconfig

/** What the map lets the rider do now: while the onboarding shows, taps on zones and stations are ignored. */
data class MapConfig(val isInteractive: Boolean)
