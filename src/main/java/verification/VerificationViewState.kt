/*
 * Immutable snapshot of the verification screen, replaced through copy; errorMessage holds a
 * PaymentSheetConfig and is null when no error shows.
 */
package verification

import com.stripe.android.core.strings.ResolvableString as PaymentSheetConfig

internal data class VerificationViewState(
    val isProcessing: Boolean,
    val requestFocus: Boolean,
    val errorMessage: PaymentSheetConfig?,
    val isSendingNewCode: Boolean,
    val didSendNewCode: Boolean,
    val redactedPhoneNumber: String,
    val email: String,
    val isDialog: Boolean,
)
