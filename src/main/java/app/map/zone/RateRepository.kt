package app.map.zone

/**
 * The home map's shared store that the map tabs' ViewModels are handed (the container's singleton);
 * members come with the callers that read them.
 */
class RateRepository
