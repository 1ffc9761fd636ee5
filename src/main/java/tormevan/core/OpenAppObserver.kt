/*
 * Checks whether the app needs a mandatory update each time the lifecycle owner reaches the
 * started state. If it does, the observer navigates to the mandatory update dialog. Each pass
 * first waits for the camera repository to report a non-empty token. It then fetches the remote
 * config and takes the first update status derived from its update config. The update URL from
 * that status becomes the dialog's argument.
 */
package tormevan.core

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import destinations.mandatoryUpdateRoute
import domain.ConfigFetcher
import repository.CameraRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import navigation.NavigationController
import tormevan.core.ui.screens.mandatoryupdate.MandatoryUpdateDialogArgs
import update.observeUpdateStatus

class OpenAppObserver(
    private val appStateSource: CameraRepository,
    private val configFetcher: ConfigFetcher,
    private val navigator: NavigationController,
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        owner.lifecycleScope.launch {
            // repeatOnLifecycle cancels this block when the owner drops below STARTED. It reruns
            // the block from the top on every return, so the token wait, the config fetch and any
            // navigation repeat on each start.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Wait until a non-empty token is available
                appStateSource.observeStatus().first { it.token().isNotEmpty() }

                // Runs only after a token is present, and is not reached if the block is cancelled
                // while waiting.
                val appConfig = configFetcher.fetch()

                val appConfigItem =
                    observeUpdateStatus(appConfig.updateConfig).first()

                // When no update is required, nothing happens until the next start.
                if (appConfigItem.isRequired())
                    navigator.navigate(
                        mandatoryUpdateRoute(MandatoryUpdateDialogArgs(appConfigItem.updateUrl())),
                    )
            }
        }
    }
}
