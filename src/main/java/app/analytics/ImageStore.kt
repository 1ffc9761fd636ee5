package app.analytics

/** The app's analytics events under the name the alternative registration uses. */
typealias ImageStore = analytics.AnalyticsTracker
