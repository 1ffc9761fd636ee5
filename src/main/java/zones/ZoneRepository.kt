package zones

/** The service area's zones under the name the sign-in, side menu and fleet screens use. */
typealias ZoneRepository = zone.ZoneRepository
