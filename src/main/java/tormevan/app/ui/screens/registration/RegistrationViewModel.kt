/*
 * Holds the registration screen's state, keeping each input and checkbox in
 * SavedStateHandle-backed Compose state so values survive recreation of the ViewModel. Each value
 * is read through snapshotFlow and turned into a StateFlow for the UI, so writes must go through
 * snapshot state to reach collectors. Phone input beginning with "+" is split into a dial code,
 * which selects the country, and a local number. Registration runs through the account
 * repository's execute, which toggles the continue button's loading flag in the shared view state.
 */
package tormevan.app.ui.screens.registration

import account.AccountRepository
import analytics.AnalyticsTracker
import android.text.TextUtils
import android.util.Patterns
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import api.ApiClient
import tt.SessionStore
import com.onesignal.z3_2
import country.Country
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import resources.ResourceProvider
import tormevan.core.ui.base.BaseViewModel
import tormevan.core.ui.base.StateHolder
import tormevan.core.ui.base.TextField
import zones.ZoneRepository

@OptIn(SavedStateHandleSaveableApi::class)
class RegistrationViewModel(
    savedStateHandle: SavedStateHandle,
    private val authRepository: ApiClient,
    private val registrationRepository: ZoneRepository,
    private val analytics: AnalyticsTracker,
    private val settingsRepository: AccountRepository,
    private val resourceProvider: ResourceProvider,
    private val apiClient: SessionStore
) : BaseViewModel<RegistrationViewModel.RegisterViewState>() {

    lateinit var selectedCountry: String

    /**
     * The profile call runs on the first read, which happens in the view-state holder's start
     * callback; later reads return that same cached result.
     */
    val triggerCall by lazy {
        apiClient.profile()
    }

    val triggerRefresh = MutableStateFlow<List<Any>>(emptyList())

    /**
     * The setter gets a different JVM name because the default one would have the same signature
     * as the public setCountryIsoCode function.
     */
    @set:JvmName("storeCountryIsoCode") private var countryIsoCode by savedStateHandle.saveable { mutableStateOf("") }
    /**
     * Emits again whenever the ISO code changes in a snapshot; WhileSubscribed(5000) keeps the
     * upstream alive five seconds after the last collector leaves, and null is the value before
     * the first emission.
     */
    val country = snapshotFlow { countryIsoCode }
        .map { Country.findByIsoCode(it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Input fields follow the same pattern: saved state as the source of truth, mirrored into a
     * StateFlow that starts as an empty TextField.
     */
    private var _nameField by savedStateHandle.saveable { mutableStateOf(TextField()) }
    val nameField = snapshotFlow { _nameField }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), TextField())

    private var _emailField by savedStateHandle.saveable { mutableStateOf(TextField()) }
    val emailField = snapshotFlow { _emailField }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), TextField())

    private var _phoneNumberField by savedStateHandle.saveable { mutableStateOf(TextField()) }
    val phoneNumberField = snapshotFlow { _phoneNumberField }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), TextField())

    // Flag to indicate if the Terms checkbox is checked
    private var _isTermsCheckboxChecked by savedStateHandle.saveable { mutableStateOf(false) }
    val isTermsCheckboxChecked = snapshotFlow { _isTermsCheckboxChecked }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    private var _isMarketingEmailsChecked by savedStateHandle.saveable { mutableStateOf(false) }

    // Flow to expose the state of the Marketing Emails checkbox
    val isMarketingEmailsChecked = snapshotFlow { _isMarketingEmailsChecked }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    init {
        z3_2.e("sign_up")
    }

    /**
     * The start callback records the screen-opened event and, in a scope built from the given
     * context, triggers the lazy profile call.
     */
    override val viewStateHolder: StateHolder<RegisterViewState> = StateHolder(
        viewModelScope,
        RegisterViewState(),
        { context ->
            analytics.track("AUTHORIZATION_SCREEN_OPENED")
            CoroutineScope(context).launch {
                val profile = triggerCall
            }
        }
    )

    /**
     * Copies the current view state, changing only the loading flag.
     */
    private fun setContinueButtonLoading(isLoading: Boolean) {
        setState(null) { it.copy(isContinueButtonLoading = isLoading) }
    }

    /**
     * The empty check runs first, so an empty address is rejected without running the pattern.
     */
    private fun isValidEmail(email: String): Boolean =
        email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /**
     * The first lambda turns the loading flag on; both the third (launched on viewModelScope) and
     * the fourth lambda turn it off.
     */
    private fun register(value: String) {
        val scope = viewModelScope
        settingsRepository.execute(
            scope,
            { setContinueButtonLoading(true) },
            { authRepository.register(value) },
            { scope.launch { setContinueButtonLoading(false) } },
            { setContinueButtonLoading(false) }
        )
    }

    /**
     * Example: "+44 7911" becomes "447911"; codes "4", "44" and "447" are tried in turn. The loop
     * does not stop at a match, so a later, longer code that matches overwrites both country and
     * number.
     */
    fun onPhoneNumberChanged(text: String) {
        val textWithoutWhiteSpaces = text.replace(" ", "")
        if (textWithoutWhiteSpaces.startsWith("+")) {
            val textAfterPlus = textWithoutWhiteSpaces.substringAfter("+")
            // Tries dial codes of one to three digits at the start of the number
            var codeLength = 0
            // After codeLength increments, at least two characters remain after the code; "+12"
            // never enters the loop and changes nothing.
            while (codeLength < 3 && textAfterPlus.length > codeLength + 2) {
                codeLength++
                val dialCode = textAfterPlus.substring(startIndex = 0, endIndex = codeLength)
                val country = Country.values().find {
                    it.dialCode.equals(dialCode, true)
                }
                // The country is set only when the rest of the number passes updatePhoneNumber's
                // length and digit checks.
                if (country != null && updatePhoneNumber(textAfterPlus.substring(startIndex = codeLength))) {
                    setCountryIsoCode(country.isoCode)
                }
            }
            return
        }
        // Only the "+" path strips spaces; here the raw text goes to the digit check, which fails
        // if it contains spaces.
        updatePhoneNumber(text)
    }

    fun setCountryIsoCode(iso: String) {
        // The mutable snapshot applies the write atomically, so the country flow observes it.
        Snapshot.withMutableSnapshot {
            countryIsoCode = iso
        }
    }

    fun updatePhoneNumber(text: String): Boolean {
        // TextUtils.isDigitsOnly returns true for an empty string, so clearing the field is
        // accepted.
        if (text.length > 32) return false
        if (!TextUtils.isDigitsOnly(text)) return false

        // validationResult is "" only when the previous field was focused and the new text is
        // empty; otherwise it is null.
        Snapshot.withMutableSnapshot {
            _phoneNumberField = TextField(
                enteredText = text,
                validationResult = if (_phoneNumberField.isFocused && text.isEmpty()) "" else null
            )
        }
        return true
    }

    /**
     * Immutable state; each change produces a new instance through copy inside setState.
     */
    data class RegisterViewState(
        val documentCount: Int = 0,
        val documentImage: File? = null,
        val termsLink: String = "",
        val policyLink: String = "",
        val isContinueButtonLoading: Boolean = false,
        val isContinueButtonEnabled: Boolean = false,
        val isUploadIdDialogVisible: Boolean = false,
        val dialog: Any? = null
    ) : StateHolder.ViewState

}
