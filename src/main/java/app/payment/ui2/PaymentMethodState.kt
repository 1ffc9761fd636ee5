package app.payment.ui2

import androidx.compose.runtime.State
import app.payment.display.PaymentKind
import app.payment.display.PaymentKindWithAddress
import app.payment.display.PaymentKindWithTick
import app.payment.model.LinkedCard
import app.ui.common.TextResource
import com.stripe.android.model.PaymentMethod
import kotlinx.coroutines.flow.StateFlow

/** The edit screen's state: its progress, the set-as-default box, whether Save may be pressed, and the last error. */
data class UpdateUiState(
    val status: UpdateState = UpdateState.Idle,
    val setAsDefaultChecked: Boolean = false,
    val isSaveEnabled: Boolean = false,
    val error: TextResource? = null,
)

/** A saved card's details as its editor shows them. */
data class CardEditState(val brand: String, val last4: String?, val expiryMonth: Int?, val expiryYear: Int?)

/** A saved payment method as the edit screen shows it: its kind and the payment SDK's method. */
data class SavedMethod(val kind: PaymentKind, val details: PaymentMethod) {
    /** Only cards are edited (their expiry, their brand). */
    fun supportsEdit(): Boolean = kind is PaymentKindWithTick || (kind is PaymentKindWithAddress && kind.linkedMethod is LinkedCard)

    fun isEditable(canUpdate: Boolean): Boolean = canUpdate && supportsEdit()
}

/** The update-payment-method screen's state and actions. */
interface PaymentMethodState {
    val uiState: StateFlow<UpdateUiState>
    val paymentMethod: SavedMethod
    val cardEditState: State<CardEditState>
    val canUpdate: Boolean
    val canRemove: Boolean
    val showsEditHint: Boolean
    val hidesSubtitle: Boolean
    val showsSetAsDefault: Boolean
    val isDefaultReadOnly: Boolean
    val showsSaveButton: Boolean

    fun onRemoveClick()

    fun onSetAsDefaultChange(checked: Boolean)

    fun onSaveClick()
}
