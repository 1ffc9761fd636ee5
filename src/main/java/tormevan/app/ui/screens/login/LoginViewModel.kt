/*
 * Drives the phone-number login screen. A click requests a login SMS and shows progress in
 * LoginViewState. On success it opens the code confirmation screen, passing the SMS token and
 * retry delay as URL-encoded JSON. State lives in a StateStore tied to viewModelScope, and any
 * failure clears the spinner and stores a message.
 */
package tormevan.app.ui.screens.login

import account.AccountRepository

import androidx.lifecycle.viewModelScope

import api.ApiClient

import auth.AuthNavigator

import base.BaseViewModel
import base.StateStore

import com.onesignal.z3_2

import navigation.NavigationCommand

import tormevan.app.ui.screens.phoneconfirmation.PhoneConfirmationArgs

class LoginViewModel(private val sessionStore: ApiClient, private val authRepository: AccountRepository, private val navigator: AuthNavigator) :
    BaseViewModel<LoginViewModel.LoginViewState>() {

    init {
        // Runs once per instance, at construction, with "log_in".
        z3_2.e("log_in")
    }

    private val uiState = StateStore(viewModelScope, LoginViewState())

    override fun stateStore(): StateStore<LoginViewState> = uiState

    /**
     * Asks the backend for a login code for [phoneNumber] (with its dial code); the code's screen
     * opens, or the number is no rider's and userNotFound says so.
     */
    fun onContinueClick(phoneNumber: String) {
        // Ignores clicks while the loading flag is set.
        if (uiState.state.value.isContinueButtonLoading) return
        authRepository.execute(
            viewModelScope,
            { updateState { it.copy(isContinueButtonLoading = true, userNotFound = null) } },
            { sessionStore.requestLoginSms(phoneNumber) },
            { sms ->
                updateState { it.copy(isContinueButtonLoading = false) }
                // Seconds become milliseconds: a retryAfterSeconds of 30 gives 30000.
                val args = PhoneConfirmationArgs(sms.token, sms.retryAfterSeconds * 1000L, false)
                // The JSON is URL-encoded into the route, so {"token":"a"} becomes
                // %7B%22token%22%3A%22a%22%7D and stays one path segment.
                val json = com.squareup.moshi.Moshi.Builder().build().adapter(PhoneConfirmationArgs::class.java).toJson(args)
                navigator.navigate(NavigationCommand.ToRoute(
                    "phoneConfirmationRoute/{argumentPlaceholder}".replace("{argumentPlaceholder}", java.net.URLEncoder.encode(json, "utf-8"))))
            },
            { e -> updateState { it.copy(isContinueButtonLoading = false, userNotFound = errors.errorMessage(e)) } },
        )
    }

    data class LoginViewState(
        val isContinueButtonLoading: Boolean = false,
        val userNotFound: String? = null,
        val dialog: Any? = null,
    ) : StateStore.State
}
