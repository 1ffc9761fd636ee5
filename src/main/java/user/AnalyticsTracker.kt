package user

/** The app's analytics events under the name the ID screens use. */
typealias AnalyticsTracker = analytics.AnalyticsTracker

/** The rider's profile under the name the ID screens use. */
typealias ProfileRepository = profile.ProfileRepository
