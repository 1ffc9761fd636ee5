package routing

import androidx.navigation.NavController

/** What the home's tabs ask of the home shell: leave a tab's screen, or step back. */
class HomeNavigator(private val navController: NavController, private val onLeaveTab: () -> Unit) {
    /** The tab's card or sheet is closed: the home shell shows its map again. */
    fun closeTab() = onLeaveTab()

    fun back(): Boolean = navController.popBackStack()
}
