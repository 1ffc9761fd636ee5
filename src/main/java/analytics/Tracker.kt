package analytics

/** The tutorial screen's name for the app's analytics events. */
typealias Tracker = AnalyticsTracker

/** An analytics event, by its name (the taxi request screen's name). */
typealias TrackingEvent = String
