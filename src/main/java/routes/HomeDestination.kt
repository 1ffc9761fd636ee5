package routes

import androidx.navigation.NavOptions
import navigation.Destination

/** The home screen, reusing an open copy on top. */
fun homeDestination(): Destination = Destination("homeRoute", NavOptions.Builder().setLaunchSingleTop(true).build(), null)
