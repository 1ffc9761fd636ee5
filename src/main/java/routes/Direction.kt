package routes

import navigation.NavigationCommand

/** A step to a screen, as the screens' route objects build it; the navigator takes its [command]. */
class Direction(val command: NavigationCommand)
