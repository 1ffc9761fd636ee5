package app.payment2

import app.nav.args.RouteArgs
import navigation.NavigationCommand
import tormevan.app.ui.screens.reactiontest.ReactionTestArgs

/** Opens the reaction test (reactionTestRoute) with its test and the ride that a pass starts. */
object ReactionTestNavigationFactory {
    fun create(args: ReactionTestArgs): NavigationCommand =
        NavigationCommand.Navigate(RouteArgs.route("reactionTestRoute/{argumentPlaceholder}", args), RouteArgs.SINGLE_TOP, null)
}
