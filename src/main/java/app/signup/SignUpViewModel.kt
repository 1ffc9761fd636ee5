/*
 * Holds the sign-up form state and drives registration. Form values live in Compose snapshot state
 * bound to SavedStateHandle, so they outlive process recreation, and each is exposed as a
 * StateFlow through snapshotFlow. Every saveable field is written inside
 * Snapshot.withMutableSnapshot, so the change is applied and seen by those flows. isSignUpEnabled
 * combines the fields with the image requirement. Registration starts when a phone verification
 * token arrives through handleNavigationResults, or through Google sign-in, and one-off outcomes
 * go to the UI over the events channel.
 */
package app.signup

import account.CountryCodeProvider
import account.SignUpUseCase
import analytics.AnalyticsTracker
import android.text.TextUtils
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import com.onesignal.OneSignal
import country.Country
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import launcher.CoroutineLauncher
import app.multi.MultiPurposeAdapter
import phone.PhoneNumberValidator
import registration.RegistrationService
import repository.UserRepository
import tormevan.core.ui.base.TextField
import session.SessionHolder

@OptIn(SavedStateHandleSaveableApi::class)
class SignUpViewModel(
    savedStateHandle: SavedStateHandle,
    signUpUseCase: SignUpUseCase,
    registrationService: RegistrationService,
    analyticsTracker: AnalyticsTracker,
    coroutineLauncher: CoroutineLauncher,
    userRepository: UserRepository,
    countryCodeProvider: CountryCodeProvider,
    phoneNumberValidator: PhoneNumberValidator,
    sessionHolder: SessionHolder,
    dispatcherProvider: MultiPurposeAdapter
) : ViewModel() {
    /**
     * Last token received from phone verification, set just before register runs with it.
     */
    var phoneVerificationToken: String? = null
    private val signUpUseCase: SignUpUseCase = signUpUseCase
    private val registrationService: RegistrationService = registrationService
    private val analyticsTracker: AnalyticsTracker = analyticsTracker
    private val coroutineLauncher: CoroutineLauncher = coroutineLauncher
    private val userRepository: UserRepository = userRepository
    private val countryCodeProvider: CountryCodeProvider = countryCodeProvider
    private val phoneNumberValidator: PhoneNumberValidator = phoneNumberValidator
    private val sessionHolder: SessionHolder = sessionHolder
    private val dispatcherProvider: MultiPurposeAdapter = dispatcherProvider
    /**
     * BUFFERED queues events while no collector is active, and receiveAsFlow hands each event to a
     * single collector.
     */
    private val _events: Channel<SignUpEvent> = Channel(Channel.BUFFERED)
    val events = _events.receiveAsFlow()
    /**
     * Although lazy, it is created during construction because isSignUpEnabled reads it; starting
     * at false treats images as optional until the use case emits.
     */
    private val imagesRequired: StateFlow<Boolean> by lazy {
        signUpUseCase.isImagesRequired().stateIn(viewModelScope, SharingStarted.Eagerly, false)
    }
    /**
     * Holds the list delivered under ImagesNavigationResult; it is kept only in memory, unlike the
     * saveable fields.
     */
    private val images = MutableStateFlow<List<String>>(emptyList())

    /**
     * Stays empty until init fills it from the provider; a value restored from saved state is
     * kept.
     */
    private var countryIsoCode: String by savedStateHandle.saveable { mutableStateOf("") }
    /**
     * Null while the code matches no Country entry, as with the initial empty code.
     */
    val selectedCountry: StateFlow<Country?> = snapshotFlow { countryIsoCode }
        .map { isoCode -> Country.entries.firstOrNull { it.isoCode == isoCode } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    private var _nameField: TextField by savedStateHandle.saveable { mutableStateOf(TextField()) }
    val nameField: StateFlow<TextField> = snapshotFlow { _nameField }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), TextField())

    private var _emailField: TextField by savedStateHandle.saveable { mutableStateOf(TextField()) }
    val emailField: StateFlow<TextField> = snapshotFlow { _emailField }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), TextField())

    private var _phoneNumberField: TextField by savedStateHandle.saveable { mutableStateOf(TextField()) }
    val phoneNumberField: StateFlow<TextField> = snapshotFlow { _phoneNumberField }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), TextField())

    private var _isTermsCheckboxChecked: Boolean by savedStateHandle.saveable { mutableStateOf(false) }
    val isTermsCheckboxChecked: StateFlow<Boolean> = snapshotFlow { _isTermsCheckboxChecked }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), false)

    private var _isMarketingEmailsChecked: Boolean by savedStateHandle.saveable { mutableStateOf(false) }
    val isMarketingEmailsChecked: StateFlow<Boolean> = snapshotFlow { _isMarketingEmailsChecked }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), false)

    val isLoading = MutableStateFlow(false)
    val isGoogleSignInLoading = MutableStateFlow(false)
    val isTermsErrorVisible = MutableStateFlow(false)

    /**
     * Null until the first combined value arrives. The six flows are nested as two Triples because
     * the typed combine overloads stop at five. Example: name, email and phone are filled and
     * terms are checked, but images are required and none are selected, so the result is false.
     */
    val isSignUpEnabled: StateFlow<Boolean?> = combine(
        combine(nameField, emailField, phoneNumberField, ::Triple),
        combine(imagesRequired, images, isTermsCheckboxChecked, ::Triple)
    ) { (name, email, phone), (areImagesRequired, selectedImages, termsChecked) ->
        isFilled(name.value) && isFilled(email.value) && isFilled(phone.value) &&
            (!areImagesRequired || selectedImages.isNotEmpty()) && termsChecked
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    init {
        // Registers the sign_up screen trigger for OneSignal in-app messages.
        OneSignal.InAppMessages.addTrigger("screen", "sign_up")
        viewModelScope.launch {
            // Skips the lookup when saved state already restored a country.
            if (countryIsoCode.isEmpty()) {
                updateCountryIsoCode(countryCodeProvider.getCountryIsoCode())
            }
        }
    }

    private fun isFilled(value: String): Boolean = value.length > 0

    /**
     * signUp gets the token plus the name and email values read when it runs. isLoading is set by
     * the first lambda and cleared by both later ones, and only the third sends
     * RegistrationFinish.
     */
    private fun register(token: String) {
        val scope = viewModelScope
        coroutineLauncher.launch(
            scope,
            { isLoading.value = true },
            { signUpUseCase.signUp(token, _nameField.value, _emailField.value) },
            {
                isLoading.value = false
                _events.send(RegistrationFinish)
            },
            { isLoading.value = false }
        )
    }

    fun setMarketingEmailsChecked(checked: Boolean) {
        Snapshot.withMutableSnapshot {
            _isMarketingEmailsChecked = checked
        }
    }

    fun onPhoneNumberChanged(value: String) {
        // Keeps only digits and plus signs, so "+44 (7700)" becomes "+447700".
        val number = value.filter { it.isDigit() || it == '+' }
        if (number.startsWith("+")) {
            val withoutPlus = number.substringAfter("+")
            // Try dial code prefixes of one to three digits.
            var prefixLength = 0
            // The bound leaves at least two digits after the prefix. For "447700", the prefixes
            // "4", "44" and "447" are tried with "47700", "7700" and "700". Every prefix that
            // names a country and whose remainder is accepted overwrites both number and country,
            // so the longest such prefix wins.
            while (prefixLength < 3 && withoutPlus.length > prefixLength + 2) {
                prefixLength++
                val country = Country.fromDialCode(withoutPlus.substring(0, prefixLength))
                if (country != null && updatePhoneNumber(withoutPlus.substring(prefixLength))) {
                    updateCountryIsoCode(country.isoCode)
                }
            }
            // A plus-prefixed number never reaches the plain update, so with no matching prefix,
            // or fewer than three digits, the field stays unchanged.
            return
        }
        updatePhoneNumber(number)
    }

    fun onNameChanged(value: String) {
        // Every edit builds a TextField with a null error, dropping any earlier error.
        Snapshot.withMutableSnapshot { _nameField = TextField(value, null) }
    }

    fun onEmailChanged(value: String) {
        Snapshot.withMutableSnapshot { _emailField = TextField(value, null) }
    }

    /**
     * Signs in with Google ([serverClientId]: the app's web client id from the settings): a known
     * rider's session starts (RegistrationFinish), a new one goes on to the alternative registration.
     */
    fun onGoogleSignInClick(serverClientId: String, context: android.content.Context) {
        // Reset by whichever callback ends the sign-in; onFinished ignores its message.
        isGoogleSignInLoading.value = true
        signInWithGoogle(serverClientId, context, sessionHolder, viewModelScope,
            onFinished = { isGoogleSignInLoading.value = false },
            onAlternativeRegistration = {
                isGoogleSignInLoading.value = false
                _events.send(AlternativeRegistration(it))
            },
            onSignedIn = {
                isGoogleSignInLoading.value = false
                _events.send(RegistrationFinish)
            })
    }

    fun setTermsCheckboxChecked(checked: Boolean) {
        Snapshot.withMutableSnapshot {
            _isTermsCheckboxChecked = checked
        }
    }

    fun handleNavigationResults(handle: SavedStateHandle) {
        // Each result is set to null after use, so a later call with the same handle neither
        // registers again nor replaces the images again.
        val token = handle.get<String>("PhoneNumberVerifiedNavigationResult")
        if (token != null) {
            phoneVerificationToken = token
            register(token)
            handle["PhoneNumberVerifiedNavigationResult"] = null
        }
        val selectedImages = handle.get<List<String>>("ImagesNavigationResult")
        if (selectedImages != null) {
            images.value = selectedImages
            handle["ImagesNavigationResult"] = null
        }
    }

    fun updateCountryIsoCode(isoCode: String) {
        Snapshot.withMutableSnapshot {
            countryIsoCode = isoCode
        }
    }

    fun updatePhoneNumber(number: String): Boolean {
        // Rejects more than 32 characters or any non-digit and leaves the field untouched; the
        // false result tells onPhoneNumberChanged that the split failed.
        if (number.length > 32 || !TextUtils.isDigitsOnly(number)) {
            return false
        }
        Snapshot.withMutableSnapshot {
            // An empty number keeps a non-null error when the field was already in error, and any
            // other value clears it.
            val error = if (_phoneNumberField.isError && number.isEmpty()) "" else null
            _phoneNumberField = TextField(number, error)
        }
        return true
    }
}
