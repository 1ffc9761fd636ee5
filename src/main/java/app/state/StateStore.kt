package app.state

/**
 * The app-wide state store the home map's ViewModels are handed (the container's singleton);
 * members come with the callers that read them.
 */
class StateStore
