package dx

/** The payment method screen's name for the app's analytics events. */
typealias Analytics = analytics.AnalyticsTracker
