package app.error

import errors.apiErrorDestination
import navigation.AppNavigator

/** Opens the app's API error dialog for a failed request of a screen's model. */
class ErrorDialogHelper(@Suppress("UNUSED_PARAMETER") kind: Int, private val navigator: AppNavigator) {
    fun show(error: Throwable) = navigator.navigate(apiErrorDestination(error))

    companion object {
        /** Read by the container before the first helper is built. */
        @JvmField val errorDelegate: Any = Any()
    }
}
