/*
 * Screen state for a list of payment methods, holding the entries, the current selection and the
 * two editing flags.
 */
package app.dispatch4

import app.functions.IndexedFunction
import app.jallerix.PaymentOption
import app.payment.ui2.PaymentItem
import app.resources.resourceText
import app.text.ResourceText

data class State(
    val paymentMethods: List<DisplayablePaymentMethod>,
    val currentSelection: PaymentOption?,
    val isEditing: Boolean,
    val canEdit: Boolean
) {
    val useAlternateTitle: Boolean by lazy(IndexedFunction(25, this))

    /**
     * Picks one of four string resources: isEditing chooses the pair, and useAlternateTitle
     * chooses within it.
     */
    fun title(): ResourceText {
        if (isEditing) {
            return resourceText(if (useAlternateTitle) 2132018265 else 2132018267)
        }
        return resourceText(if (useAlternateTitle) 2132018335 else 2132018336)
    }

    fun buildItem(e: PaymentMethodEntry): PaymentItem {
        val vmRemovable = IndexedFunction(24, e)
        // The item is enabled only when the entry is not disabled, and canEdit and isEditing pass
        // through unchanged.
        return PaymentItem(vmRemovable, !e.disabled, canEdit, isEditing)
    }
}
