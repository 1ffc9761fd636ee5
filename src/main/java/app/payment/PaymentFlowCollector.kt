/*
 * Connects a session's action flow to a PaymentEventCollector built from this object's
 * dependencies and shared UI state.
 */
package app.payment

import androidx.compose.runtime.MutableState
import app.navigation.PaymentNavigator
import app.result.ActivityResult
import app.jallerix.StateHolder
import app.sync.model.MixedHelper
import app.theme.ThemeColors
import kotlinx.coroutines.CoroutineScope

class PaymentFlowCollector(
    private val sessionHolder: MixedHelper,
    private val api: ActivityResult,
    val clientSecret: String,
    val navigator: PaymentNavigator,
    val themeColors: ThemeColors,
    val launcher: StateHolder,
    val returnUrl: String,
    val loadingState: MutableState<Boolean>,
    val errorState: MutableState<String>,
) {
    /**
     * Suspends for as long as the flow keeps emitting, and returns only when it completes or the
     * coroutine is cancelled.
     */
    suspend fun CoroutineScope.run() {
        // A new PaymentEventCollector is built on every call, and actions are handled one at a
        // time in emission order.
        sessionHolder.quaternary.collect(
            PaymentEventCollector(
                api = api,
                clientSecret = clientSecret,
                navigator = navigator,
                themeColors = themeColors,
                launcher = launcher,
                returnUrl = returnUrl,
                loadingState = loadingState,
                errorState = errorState
            )
        )
    }
}
