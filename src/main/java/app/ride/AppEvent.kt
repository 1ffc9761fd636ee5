package app.ride

/** What the taxi tab asks its host to show: a message, such as a failed ride update. */
data class AppEvent(val message: String)
