/*
 * Drives one verification screen. The constructor builds the first state, requests a code unless
 * the message has already started verification, and turns each code from the listener registry
 * into a verifyCode call. verifyCode and resendCode mark their work as running, call the verifier,
 * then write back either a mapped error or the success flags. A successful check hands control to
 * onVerified. The UI reads publicState, which is the same flow as state.
 */
package verification

import chat.ChatMessage
import chat.ChatStatus
import code.CodeResender
import errors.ErrorMapper
import listeners.ListenerRegistry
import logging.Logger2
import store.LocalStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class VerificationViewModel(
    message: ChatMessage,
    val verifier: LocalStore,
    private val resender: CodeResender,
    private val logger: Logger2,
    isDialog: Boolean,
    private val onVerified: () -> Unit,
    private val onNavigate: () -> Unit,
    private val onClose: () -> Unit,
) : ViewModel() {
    /**
     * requestFocus starts true so processingDelay acts once; after that it sets the flag to false.
     */
    val state = MutableStateFlow(
        VerificationViewState(
            isProcessing = false,
            requestFocus = true,
            errorMessage = null,
            isSendingNewCode = false,
            didSendNewCode = false,
            redactedPhoneNumber = message.redactedPhoneNumber,
            email = message.email,
            isDialog = isDialog,
        )
    )

    private val listenerRegistry = ListenerRegistry.create()
    /**
     * stateIn starts with null and collects only once subscribed; as a StateFlow it drops equal
     * consecutive values, so the same code entered twice in a row triggers one verification.
     */
    val uiEvents: StateFlow<String?> = listenerRegistry.valueFlow()
        .map { value -> value }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)
    val publicState: StateFlow<VerificationViewState> = state

    init {
        // For any status other than VerificationStarted, a fresh code is requested at once, before
        // collection starts.
        if (message.status != ChatStatus.VerificationStarted) resendCode()
        viewModelScope.launch {
            // This collector is the subscriber that starts the lazy uiEvents flow; the initial
            // null and any later null are skipped.
            uiEvents.collect { code ->
                if (code != null) verifyCode(code)
            }
        }
    }

    /**
     * Clears only the error; the processing and send flags keep their values.
     */
    fun resetState() {
        state.update { it.copy(errorMessage = null) }
    }

    suspend fun verifyCode(text: String) {
        // The old error is cleared before the verifier runs, so it is not shown while the new code
        // is checked.
        state.update { it.copy(isProcessing = true, errorMessage = null) }
        verifier.verify(text)
            .onFailure { cause ->
                // Clear the entered code fields
                listenerRegistry.fields.values.forEach { it.value = "" }
                // The cause is mapped for display and logged, and processing is switched off in
                // the same update.
                val error = ErrorMapper.map(cause)
                logger.log("VerificationViewModel Error: ", cause)
                state.update { it.copy(isProcessing = false, errorMessage = error) }
            }
            .onSuccess {
                state.update { it.copy(isProcessing = false) }
                // State is updated before onVerified, so processing is already off when the
                // callback runs.
                onVerified()
            }
    }

    fun resendCode() {
        // Sets the in-progress flag that the result update below reads back; any earlier error is
        // cleared at once.
        state.update { it.copy(errorMessage = null, isSendingNewCode = true) }
        viewModelScope.launch {
            // Only the failure is kept: success gives a null cause. For example, a failed send
            // sets errorMessage from ErrorMapper and leaves didSendNewCode false.
            val cause = verifier.sendCode().exceptionOrNull()
            state.update {
                it.copy(
                    errorMessage = cause?.let { error -> ErrorMapper.map(error) },
                    isSendingNewCode = false,
                    // A new code counts as sent only if a send was in progress and succeeded
                    didSendNewCode = it.isSendingNewCode && cause == null
                )
            }
        }
    }
}
