/*
 * Loads the rider's profile into the screen state. The StateMachine's start lambda turns its
 * context into a JobScope and hands it to launchFlows. launchFlows asks the account repository to
 * run getProfile from the session store on the view model's scope. On success it fills name, email
 * and phone, and on error it only clears the loading flag.
 */
package tormevan.app.ui.screens.profile

import com.onesignal.z3_2
import e0.ViewModelScopes
import `is`.JobScope
import `is`.jobScopeOf
import `is`.startJob
import ez.AccountRepository
import tt.ApiClient
import tt.SessionStore
import uy.StateMachine

class ProfileViewModel (
    private val userRepository: SessionStore,
    private val store: AccountRepository,
    private val eventHandler: gu.EventHandler,
    private val vehicleRepository: ApiClient
) : uy.BaseViewModel<ProfileViewModel.ProfileViewState>(){

    init {
        z3_2.e("profile")
    }

    /**
     * Only the success update is started inside this JobScope. The request itself runs on the view
     * model's own scope, passed separately to execute.
     */
    override val state: StateMachine<ProfileViewState> = StateMachine(ViewModelScopes.scopeOf(this), ProfileViewState()) { context ->
        jobScopeOf(context).startJob { launchFlows(this@ProfileViewModel, this) }
    }

    companion object{
        /**
         * Requests the profile through the account repository on the view model's scope.
         */
        fun launchFlows(viewModel: ProfileViewModel, scope: JobScope) {
            // Both outcomes clear isLoading, so the loading indicator stops even when the request
            // fails. Only the success path fills in the rider, inside a job started on the given scope.
            viewModel.store.execute(
                ViewModelScopes.scopeOf(viewModel),
                request = { viewModel.userRepository.getProfile() },
                onError = { viewModel.state.update { it.copy(isLoading = false) } },
                onSuccess = { user ->
                    scope.startJob {
                        viewModel.state.update {
                            // A null name, email or phone becomes an empty string, so the state
                            // never holds null. The email is wrapped in a new TextFieldState
                            // instead of changing the existing one.
                            it.copy(isLoading = false, name = user.name.orEmpty(), emailTextField = uy.TextFieldState(user.email.orEmpty()),
                                phoneNumber = user.phone.orEmpty())
                        }
                    }
                }
            )
        }
    }
    /**
     * isLoading starts true, so the screen shows loading until launchFlows ends one way or the
     * other. Every other field keeps its default here, because launchFlows sets only isLoading,
     * name, emailTextField and phoneNumber.
     */
    data class ProfileViewState(
        val isLoading: Boolean = true,
        val isSaveButtonEnabled: Boolean = false,
        val saveButtonLoading: Boolean = false,
        val name: String = "",
        val emailTextField: uy.TextFieldState = uy.TextFieldState(),
        val phoneNumberLabel: String = "",
        val phoneNumber: String = "",
        val showDocumentVerificationRow: Boolean = false,
        val agreeMarketing:Boolean = false,
        val isAgreeMarketingClickable:Boolean = true,
        val isAgreeMarketingLoading:Boolean = false,
        val isCardAdded: Boolean = false,
        val marketingEmailsCheckboxEnabled: Boolean = false,
        val dialog: Any? = null
    ) : StateMachine.State{

    }

}
