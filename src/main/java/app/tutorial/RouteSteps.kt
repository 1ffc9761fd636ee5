package app.tutorial

import app.map.TutorialStepper

/** No route yet: the bar asks where to go. */
data object RouteStepNone : TutorialStepper

/** The rider's comment to the driver. */
data class RouteStepComment(val description: String) : TutorialStepper

/** The place the ride is at or heads for. */
data class RouteStepPlace(val placeDetails: String) : TutorialStepper
