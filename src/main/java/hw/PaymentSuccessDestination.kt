/*
 * Builds the step to the payment success screen, with its arguments carried in the route as JSON,
 * and that screen's dialog, whose OK button calls the view model.
 */
package hw

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.dialogs.DialogCard
import com.squareup.moshi.Moshi
import navigation.NavigationCommand
import tormevan.app.ui.screens.paymentsuccess.PaymentSuccessArgs
import tormevan.app.ui.screens.paymentsuccess.PaymentSuccessViewModel
import tormevan.rider.R

/** The payment success screen (paymentSuccessRoute): the payment went through; OK goes back. */
object PaymentSuccessDestination {
    /**
     * One adapter, built once from a plain Moshi builder, serves every command.
     */
    private val adapter = Moshi.Builder().build().adapter(PaymentSuccessArgs::class.java)

    /**
     * URI-encoding keeps the JSON's slashes, braces and quotes inside the route's single argument
     * segment.
     */
    fun navigationCommand(args: PaymentSuccessArgs): NavigationCommand =
        NavigationCommand.ToRoute("paymentSuccessRoute/" + Uri.encode(adapter.toJson(args)))

    @JvmField
    val dialog: @Composable (NavBackStackEntry) -> Unit = {
        val viewModel: PaymentSuccessViewModel = hiltViewModel()
        DialogCard(
            stringResource(R.string.payment_success_title), stringResource(R.string.payment_success_message),
            stringResource(R.string.ok), viewModel::onOkClick,
        )
    }
}
