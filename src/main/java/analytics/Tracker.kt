package analytics

/** The tutorial screen's name for the app's analytics events. */
typealias Tracker = AnalyticsTracker
