package analytics

/** The promo code screen's name for the app's analytics events. */
typealias Analytics = AnalyticsTracker
