package tormevan.app.ui.screens.login

import account.AccountRepository

import androidx.lifecycle.viewModelScope

import api.ApiClient

import auth.AuthNavigator

import base.BaseViewModel
import base.StateStore

import com.onesignal.z3_2

class LoginViewModel(private val sessionStore: ApiClient, private val authRepository: AccountRepository, private val navigator: AuthNavigator) :
    BaseViewModel<LoginViewModel.LoginViewState>() {

    /**
     * Init blocks and property initializers run in source order, so this runs before uiState is
     * assigned.
     */
    init {
        z3_2.e("log_in")
    }

    private val uiState = StateStore(viewModelScope, LoginViewState())

    override fun stateStore(): StateStore<LoginViewState> = uiState

    /**
     * The defaults are the state shown before any user action.
     */
    data class LoginViewState(
        val isContinueButtonLoading: Boolean = false,
        val userNotFound: String? = null,
        val dialog: Any? = null,
    ) : StateStore.State
}
