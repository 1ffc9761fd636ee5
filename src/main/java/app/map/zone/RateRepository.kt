package app.map.zone

/**
 * The home map's shared state that the map screens (sharing, rental, taxi) hand to each other; the
 * taxi screens only hold it.
 */
class RateRepository
