package gu

/** The app's event hub under the name the profile screen uses. */
typealias EventHandler = events.EventHub
