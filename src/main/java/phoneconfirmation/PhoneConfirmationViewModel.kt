package phoneconfirmation

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import base.BaseViewModel
import decoding.ArgumentDecoder
import decoding.DecoderConfig
import fleet.FleetJoinRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import phone.PhoneRepository
import app.rider.nav.FlowCollector
import tormevan.app.ui.screens.phoneconfirmation.PhoneConfirmationArgs
import session.SessionStore
import store.StateStore
import java.net.URLDecoder

@OptIn(SavedStateHandleSaveableApi::class)
class PhoneConfirmationViewModel(
    private val repository: PhoneRepository,
    private val sessionStore: SessionStore,
    savedStateHandle: SavedStateHandle,
    @JvmField internal val launcher: FlowCollector,
    private val api: FleetJoinRepository,
) : BaseViewModel<ResendState>() {

    // Navigation arguments arrive as URL-encoded JSON.
    private val args = ArgumentDecoder(DecoderConfig(0))
        .adapter(PhoneConfirmationArgs::class.java)
        .fromJson(URLDecoder.decode(savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set"), "utf-8"))!!
    /**
     * -1 means no countdown has started yet; it becomes 0 or higher once the store starts.
     */
    @JvmField val remainingSeconds = MutableStateFlow(-1)
    val remainingSecondsState = remainingSeconds.asStateFlow()
    private var resendTimer: CountdownTimer? = null
    /**
     * Saved in the SavedStateHandle so the resend deadline survives process recreation.
     */
    private var nextSmsCodeResendMillisInFuture: Long by savedStateHandle.saveable { mutableStateOf(System.currentTimeMillis()) }
    private val tokenForPhoneVerification: String by savedStateHandle.saveable { mutableStateOf(args.tokenForPhoneVerification) }
    private var _smsCode: List<Int?> by savedStateHandle.saveable { mutableStateOf(emptyList<Int?>()) }

    // Starts with six empty code digits until the first snapshot arrives.
    private val uiState =
        snapshotFlow { _smsCode }.stateIn(viewModelScope, SharingStarted.Eagerly, List(6) { null })

    override val store = StateStore(viewModelScope, ResendState(false, false, false), {
        // On start, resume the countdown from the saved deadline. The saved default is the current
        // time, so the first start sees a zero or negative delta.
        startResendCountdown(nextSmsCodeResendMillisInFuture - System.currentTimeMillis())
    })

    companion object {
        @JvmStatic fun PhoneConfirmationViewModel.updateLoading(
            loading: Boolean,
        ) = updateState { it.copy(loading = loading) }

        private fun PhoneConfirmationViewModel.startResendCountdown(millisInFuture: Long) {
            // Cancel any previous timer so two timers never write to remainingSeconds.
            resendTimer?.cancel()
            // A deadline that has already passed shows 0 and starts no timer.
            if(millisInFuture <= 0) {
                remainingSeconds.value = 0
                return
            }
            resendTimer = CountdownTimer(millisInFuture, this).also { it.start() }
        }
    }

    /** The code's digits as typed, one slot each (null while empty). */
    fun updateSmsCode(digits: List<Int?>) {
        Snapshot.withMutableSnapshot { _smsCode = digits }
    }

    fun resendSmsCode() {

        // Ignore taps while a request is in flight, so duplicates are never sent.
        if (store.state.value.loading)
            return

        launcher.launchRequest(
            viewModelScope,
            { updateLoading(true) },
            {
                // Digits are joined with no separator, e.g. [1,2,3,4,5,6] gives "123456".
                val code = uiState.value.joinToString("")

                return@launchRequest api.verifyPhoneCode(
                    code,
                    tokenForPhoneVerification,
                    "YOUR_APP_KEY",
                )
            },
            { updateLoading(false) },
            { updateLoading(false) },
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Stop the timer so it does not keep ticking after the ViewModel is cleared.
        resendTimer?.cancel()
    }
}
