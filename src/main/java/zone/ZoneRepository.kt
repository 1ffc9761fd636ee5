package zone

/**
 * The zones of the service area; the app model and the deep-link observer hold it.
 */
class ZoneRepository
