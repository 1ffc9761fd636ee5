package navigation

import androidx.navigation.NavController

/** A step that opens no route: [action] runs with the host's context; a failure goes to [onFailure]. */
class ActionCommand(private val onFailure: (Throwable) -> Unit, private val action: (android.content.Context) -> Unit) : NavigationCommand() {
    override fun applyTo(nav: NavController) {
        try {
            action(nav.context)
        } catch (e: RuntimeException) {
            onFailure(e)
        }
    }
}
