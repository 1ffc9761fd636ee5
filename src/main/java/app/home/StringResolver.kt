package app.home

/** The app's texts by key (strings.StringResolver) under the name the fleet screen uses. */
typealias StringResolver = strings.StringResolver
