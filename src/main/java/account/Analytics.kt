package account

/** The app's analytics events under the name the delete-account screen uses. */
typealias Analytics = analytics.AnalyticsTracker
