package home

import navigation.NavigationCommand

/** The step to the general error dialog (generalErrorRoute). */
object GenericErrorRoute {
    @JvmStatic fun create(): NavigationCommand = NavigationCommand.ToRoute("generalErrorRoute")
}
