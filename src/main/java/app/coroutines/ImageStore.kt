package app.coroutines

/** The reaction test's name for the app's analytics events. */
typealias ImageStore = analytics.AnalyticsTracker
