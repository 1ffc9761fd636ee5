package ut

/** The rating screen's name for the service area's zones. */
typealias ZoneRepository = zone.ZoneRepository
