package app.image

/** The container's name (imageStore) for the app's analytics events. */
typealias ImageStore = analytics.AnalyticsTracker
