package app.payment2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object PurchaseSuccessDialog {
    @JvmStatic
    @Composable
    fun render(modifier: Modifier?) {
    }

    /** The subscription purchase success dialog, until [onDismiss]. */
    @JvmStatic
    @Composable
    fun show(modifier: Modifier?, onDismiss: functions.ActionCallback) =
        app.purchase.PurchaseSuccessDialogs.Dialog(modifier ?: Modifier, { onDismiss.invoke() }) { PurchaseSuccessContent(app.purchase.PurchaseSuccessState { onDismiss.invoke() }) }

    /** The dialog's body: the purchase's confirmation and its OK button. */
    @JvmStatic
    @Composable
    fun PurchaseSuccessContent(state: app.purchase.PurchaseSuccessState) = app.purchase.PurchaseSuccessDialogs.Content(state)
}
