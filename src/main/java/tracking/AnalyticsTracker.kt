package tracking

/** The corporate accounts' name for the app's analytics events. */
typealias AnalyticsTracker = analytics.AnalyticsTracker
