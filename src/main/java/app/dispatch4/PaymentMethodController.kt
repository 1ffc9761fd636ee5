/*
 * Drives a payment method selection screen by merging the payment state and the selected-option
 * state into one flow and by routing screen actions to callbacks. Both callbacks receive the title
 * as a tag.
 */
package app.dispatch4

import app.payment.model.PaymentMethod
import app.payment.ui.ScreenAction
import app.payment2.FlowOperators
import app.jallerix.PaymentOption
import app.dispatch3.DispatchFunction2
import app.style.PaymentStyle
import app.errors.IllegalStateError
import kotlinx.coroutines.CoroutineScope
import ui.MutableFlowState
import ui.StateValue

class PaymentMethodController(
    val title: String,
    val paymentMethod: PaymentMethod,
    val options: List<DisplayablePaymentMethod>,
    val onSelectListener: (PaymentOption, String) -> kotlin.Unit,
    val action: ScreenAction,
    val onClickAction: (String) -> kotlin.Unit,
    val style: PaymentStyle,
    val enabled: Boolean,
    paymentState: StateValue,
    selectedOptionState: MutableFlowState,
    val scope: CoroutineScope
) {
    /**
     * Runs once, during construction, so both state sources must already exist when the controller
     * is created.
     */
    val stateFlow = FlowOperators.combineTwo(paymentState, selectedOptionState, DispatchFunction2(27, this))

    fun handleAction(action: ControllerAction) {
        val tag = title
        // Dismiss is compared by equality, and Select is matched by type so that its payment
        // option can be read.
        if (action == ControllerAction.Dismiss) {
            onClickAction.invoke(tag)
        } else if (action is ControllerAction.Select) {
            onSelectListener.invoke(action.paymentMethod, tag)
        } else {
            // Any ControllerAction other than Dismiss or Select ends here.
            throw IllegalStateError()
        }
    }

}
