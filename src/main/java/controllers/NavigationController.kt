package controllers

/** The app's navigation steps under the name the ride history list uses. */
typealias NavigationController = navigation.NavigationController
