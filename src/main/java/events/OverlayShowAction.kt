package events

/** The wallet's name for the app's analytics events. */
typealias OverlayShowAction = analytics.AnalyticsTracker
