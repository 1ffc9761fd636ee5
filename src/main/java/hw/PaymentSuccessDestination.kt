package hw

import android.net.Uri
import com.squareup.moshi.Moshi
import navigation.NavigationCommand
import tormevan.app.ui.screens.paymentsuccess.PaymentSuccessArgs

/** The payment success screen, which follows the payment's status. */
object PaymentSuccessDestination {
    private val adapter = Moshi.Builder().build().adapter(PaymentSuccessArgs::class.java)

    fun navigationCommand(args: PaymentSuccessArgs): NavigationCommand =
        NavigationCommand.ToRoute("paymentSuccessRoute/" + Uri.encode(adapter.toJson(args)))
}
