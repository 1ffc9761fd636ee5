/*
 * Backs the promo code screen. It loads the promo info at creation, redeems the typed or scanned
 * code, and reloads the info after a success. Requests run through `FlowCollector.launchRequest`.
 * Every failure passes through `showError`, which stops loading and opens the dialog;
 * `dismissDialog` closes it again.
 */
package app.promo.code

import app.controller.ApplicationContext
import app.promo.ScreenActions
import app.rider.nav.FlowCollector
import androidx.compose.runtime.Composer
import androidx.lifecycle.viewModelScope
import destinations.routeWithArgs
import fleet.FleetJoinRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import navigation.AppNavigator
import navigation.NavigationCommand
import promo.PromoCodeUiState
import promodialog.DialogState
import retrofit2.HttpException
import tormevan.app.ui.screens.codescan.ScanCodeArgs
import tormevan.rider.data.user.PromoInfoResponse

/**
 * addPromoCodeRoute's screen: the codes redeemed so far, the typed code, and redeeming it at the
 * backend; a refused code shows the backend's message in the screen's dialog.
 */
class PromoCodeViewModel(
    private val appContext: ApplicationContext,
    private val navigator: AppNavigator,
    private val repository: FleetJoinRepository,
    private val requests: FlowCollector,
) : ScreenActions() {
    /**
     * Holds the loading flag and the dialog; only this class changes it.
     */
    private val state = MutableStateFlow(PromoCodeUiState())

    @JvmField
    val promoInfo = MutableStateFlow<PromoInfoResponse?>(null)

    /**
     * Exposes the inherited `label` flow read-only under the screen's name for it.
     */
    @JvmField
    val promoCode: StateFlow<String> = label

    init {
        // The list of redeemed codes is requested as soon as the view model exists.
        loadPromoInfo()
    }

    /**
     * Every call returns the same flow, so the screen observes one shared state.
     */
    @Suppress("UNUSED_PARAMETER")
    fun uiState(composer: Composer?): StateFlow<PromoCodeUiState> = state

    /**
     * On success the whole `promoInfo` value is replaced; any error goes to the dialog.
     */
    private fun loadPromoInfo() = requests.launchRequest(viewModelScope, request = { repository.promoInfo() },
        onSuccess = { promoInfo.value = it }, onError = { showError(it) })

    fun onPromoCodeValueChange(code: String) {
        label.value = code
    }

    /** Redeems [code] (the typed one when null); the app's version goes with it. */
    fun onSubmitButtonClick(code: String?, appVersion: String?) {
        // Without a given version, the installed package's `versionName` is used, and an empty
        // string if that is null.
        val version = appVersion ?: appContext.context.packageManager
            .getPackageInfo(appContext.context.packageName, 0).versionName.orEmpty()
        // The spinner turns on before the request. A null code falls back to the typed text, and
        // either one is trimmed. On success the field is cleared and the promo info is reloaded so
        // the new code shows up.
        requests.launchRequest(viewModelScope,
            onStart = { state.update { it.copy(loading = true) } },
            request = { repository.addPromoCode((code ?: label.value).trim(), version) },
            onSuccess = {
                state.update { it.copy(loading = false) }
                label.value = ""
                loadPromoInfo()
            },
            onError = { showError(it) })
    }

    private fun showError(e: Throwable) {
        // HTTP errors take the message the repository extracts; any other throwable uses its own
        // message, which may be null.
        val message = if (e is HttpException) repository.errorMessage(e) else e.message
        // Loading is cleared here too, so a failed redeem stops the spinner as it opens the
        // dialog.
        state.update { it.copy(loading = false, dialog = DialogState(true, message)) }
    }

    /**
     * Resets the dialog to a default `DialogState` and leaves the loading flag as it is.
     */
    override fun dismissDialog() = state.update { it.copy(dialog = DialogState()) }

    fun onBackButtonClick() {
        navigator.navigate(NavigationCommand.PopBackStack("addPromoCodeRoute/{argumentPlaceholder}", true))
    }

    /** Opens the camera to read a promo code. */
    fun onScanButtonClick() {
        // Opens the code scanner screen with `ScanCodeArgs(true)` encoded into its route.
        navigator.navigate(routeWithArgs("scanCodeRoute/{argumentPlaceholder}", ScanCodeArgs::class.java, ScanCodeArgs(true)))
    }
}
