package media

/** The app's analytics events under the name the ride history list uses (app.image.ImageStore too). */
typealias ImageStore = analytics.AnalyticsTracker
