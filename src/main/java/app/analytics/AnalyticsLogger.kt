package app.analytics

/** The app's analytics tracker under the name the rental home's ViewModel gives it. */
typealias AnalyticsLogger = analytics.AnalyticsTracker
