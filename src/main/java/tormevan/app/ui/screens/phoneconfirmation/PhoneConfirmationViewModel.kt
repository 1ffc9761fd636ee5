/*
 * Drives the six-slot SMS code screen: arguments come from saved state, and the typed code and
 * resend deadline are kept in SavedStateHandle. The StateStore's mutation collector starts the
 * resend countdown, published as whole seconds through resendSecondsFlow, then turns each code
 * change into the continue button's enabled flag. verifySmsCode sends the joined code with the
 * verification token, optionally updates the phone number and refreshes the profile, then pops
 * this screen and returns the new verification token as a navigation result.
 */
package tormevan.app.ui.screens.phoneconfirmation

import account.AccountRepository
import android.os.CountDownTimer
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import api.ApiClient
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import mvi.BaseViewModel
import mvi.StateStore
import navigation.NavigationCommand
import phone.PhoneRepository
import profile.ProfileInteractor
import results.NavigationResultKey
import tormevan.app.data.user.VerifySmsCodeResponse
import kotlin.coroutines.CoroutineContext

@OptIn(SavedStateHandleSaveableApi::class)
class PhoneConfirmationViewModel(
    private val interactor: ProfileInteractor,
    private val resourceProvider: ApiClient,
    savedStateHandle: SavedStateHandle,
    private val launcher: AccountRepository,
    private val phoneRepository: PhoneRepository,
) : BaseViewModel<PhoneConfirmationViewModel.PhoneConfirmationViewState>() {

    private val args: PhoneConfirmationArgs

    /**
     * Kotlin runs this block and the property initializers in textual order, and the saveable
     * initializers below read args, so this block has to come before them.
     */
    init {
        val json = Moshi.Builder().build()
        val argument = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        val decoded = j1_2.d(argument)
        args = json.adapter(PhoneConfirmationArgs::class.java).fromJson(decoded) as PhoneConfirmationArgs
    }

    /**
     * Holds -1 until the countdown first publishes, then the whole seconds left, with 0 meaning a
     * resend is allowed.
     */
    private val resendSeconds = MutableStateFlow(-1)
    val resendSecondsFlow = resendSeconds.asStateFlow()
    private var timer: CountDownTimer? = null

    // The property names below are also the keys under which the values are saved.
    private var nextSmsCodeResendMillisInFuture: Long by savedStateHandle.saveable {
        mutableLongStateOf(args.nextSmsCodeResendMillisInFuture)
    }
    private var tokenForPhoneVerification: String by savedStateHandle.saveable {
        mutableStateOf(args.tokenForPhoneVerification)
    }

    /**
     * Starts as six nulls and is only ever replaced whole, by updateSmsCode.
     */
    private var _smsCode: List<String?> by savedStateHandle.saveable {
        mutableStateOf(emptySmsCode())
    }
    /**
     * Exposes writes to _smsCode as a StateFlow, so verifySmsCode can read .value and the store
     * can collect it; six empty slots are reported until the first emission, and upstream stays
     * alive 5 seconds after the last collector leaves.
     */
    private val _smsCodeState = snapshotFlow { _smsCode }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        emptySmsCode(),
    )

    private val uiState = StateStore(
        scope = viewModelScope,
        initialState = PhoneConfirmationViewState(),
        mutationCollector = { context: CoroutineContext ->
            CoroutineScope(context).launch {
                // Started before collecting, because collecting a StateFlow never returns while
                // the scope is active.
                startResendTimer(nextSmsCodeResendMillisInFuture, this@PhoneConfirmationViewModel)
                _smsCodeState.collect { code ->
                    updateState(null) {
                        // Enabled only when every slot holds a value: ["1","2",null,"4","5","6"]
                        // gives false, while six filled slots give true.
                        copy(isContinueButtonEnabled = code.all { it != null })
                    }
                }
            }
        },
    )

    override fun stateStore(): StateStore<PhoneConfirmationViewState> = uiState

    data class PhoneConfirmationViewState(
        val isContinueButtonLoading: Boolean = false,
        val isResendLoading: Boolean = false,
        val isContinueButtonEnabled: Boolean = false,
        // This screen never shows a dialog.
        val dialog: Nothing? = null,
    ) : StateStore.State

    companion object {
        private fun emptySmsCode(): List<String?> {
            val code = ArrayList<String?>()
            for (i in 1..6) {
                code.add(null)
            }
            return code.toList()
        }

        /**
         * Any running timer is cancelled first so two countdowns never write resendSeconds. Zero
         * or negative time publishes 0 at once; otherwise each tick truncates to whole seconds, so
         * 4_500 ms left gives 4, and onFinish publishes 0.
         */
        private fun startResendTimer(millis: Long, model: PhoneConfirmationViewModel) {
            model.timer?.cancel()
            if (millis <= 0) {
                model.resendSeconds.value = 0
                return
            }
            val timer = object : CountDownTimer(millis, 1_000) {
                override fun onTick(millisUntilFinished: Long) {
                    model.resendSeconds.value = (millisUntilFinished / 1000).toInt()
                }

                override fun onFinish() {
                    model.resendSeconds.value = 0
                }
            }
            timer.start()
            model.timer = timer
        }

        private fun setContinueButtonLoading(model: PhoneConfirmationViewModel, isLoading: Boolean) {
            model.updateState(null) {
                copy(isContinueButtonLoading = isLoading)
            }
        }
    }

    fun verifySmsCode() {
        // Taps are ignored while a verification is in flight, so the code is not sent twice.
        if (!viewState().value.isContinueButtonLoading) {
            // Slots are joined in order, so ["1","2","3","4","5","6"] is sent as "123456".
            launcher.execute(
                scope = viewModelScope,
                precondition = { setContinueButtonLoading(this@PhoneConfirmationViewModel, true) },
                operation = {
                    phoneRepository.verifySmsCode(
                        _smsCodeState.value.joinToString(separator = ""),
                        tokenForPhoneVerification,
                    )
                },
                dataCollector = { response: VerifySmsCodeResponse ->
                    if (args.shouldUpdatePhoneNumber) {
                        // This token is used both to update the phone number and as the result
                        // handed back.
                        val token = response.verificationToken
                        val scope = viewModelScope
                        // No precondition here: loading was turned on by the outer call and stays
                        // on until the profile refresh finishes or this call fails.
                        launcher.execute(
                            scope = scope,
                            operation = { resourceProvider.updatePhoneNumber(token) },
                            dataCollector = {
                                scope.launch {
                                    // The refresh completes before loading is cleared and the
                                    // screen is popped.
                                    interactor.refreshProfile()
                                    setContinueButtonLoading(this@PhoneConfirmationViewModel, false)
                                    navigator().navigate(
                                        NavigationCommand.PopBackStack(
                                            "phoneConfirmationRoute/{argumentPlaceholder}",
                                            true,
                                            NavigationCommand.NavigationResult(
                                                token,
                                                NavigationResultKey.PhoneNumberVerifiedNavigationResult.name,
                                                null,
                                            ),
                                        ),
                                    )
                                }
                            },
                            errorCollector = {
                                setContinueButtonLoading(this@PhoneConfirmationViewModel, false)
                                false
                            },
                        )
                    } else {
                        // The inclusive pop of this route removes this screen and returns the
                        // verification token under the PhoneNumberVerifiedNavigationResult key.
                        navigator().navigate(
                            NavigationCommand.PopBackStack(
                                "phoneConfirmationRoute/{argumentPlaceholder}",
                                true,
                                NavigationCommand.NavigationResult(
                                    response.verificationToken,
                                    NavigationResultKey.PhoneNumberVerifiedNavigationResult.name,
                                    null,
                                ),
                            ),
                        )
                    }
                },
                errorCollector = {
                    setContinueButtonLoading(this@PhoneConfirmationViewModel, false)
                    navigator().navigate(errors.apiErrorDestination(it))
                    false
                },
            )
        }
    }

    /** The code as typed: one character a slot, six slots (null while empty). */
    fun updateSmsCode(code: List<String?>) {
        // The write is made inside a mutable snapshot, so it is applied at once and snapshotFlow
        // sees it even when this is called from outside composition.
        Snapshot.withMutableSnapshot { _smsCode = code }
    }

    /**
     * The timer's callbacks hold a reference to this view model, so the timer is cancelled here to
     * stop it ticking after the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        timer?.cancel()
    }
}
