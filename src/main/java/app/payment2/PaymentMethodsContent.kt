/*
 * Renders the payment method list in Compose and offers a way to compose content with the payment
 * logo composition local cleared. renderPaymentMethodsList scrolls the list state to the selected
 * id whenever that id changes. It then passes the list, that same state and the callbacks to
 * PaymentMethodsOrBalanceContent inside a tagged BoxWithConstraints. The class itself adds only
 * name-based toString and hashCode.
 */
package app.payment2

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import com.stripe.android.paymentsheet.model.e_2
import java.util.ArrayList
import paymentimages.PaymentImageLoader
import paymentlogo.LocalPaymentLogoProvider
import app.payment.ui2.PaymentMethodsOrBalanceContent
import paymentmethods.scrollToSelectedPaymentMethod

abstract class PaymentMethodsContent {

    /**
     * Set to 1 and never reassigned here, so toString and hashCode below always take their first
     * branch.
     */
    @JvmField
    val noStatusBar: Int = 1

    companion object {

        @JvmStatic
        @Composable
        fun renderPaymentLogo(content: @Composable () -> Unit) {
            val logoLocal = LocalPaymentLogoProvider
            // Only content composed inside this call reads null from LocalPaymentLogoProvider;
            // composition outside it keeps whatever value was provided above.
            CompositionLocalProvider(logoLocal provides null, content = content)
        }

        @JvmStatic
        @Composable
        fun renderPaymentMethodsList(
            list: ArrayList<*>,
            selectedPaymentId: Int,
            isGpsLocationRequired: Boolean,
            paymentModel: e_2,
            navController: (Any?) -> Unit,
            lifecycleScope: PaymentImageLoader,
            modifier: Modifier,
            list_state: LazyListState = rememberLazyListState()
        ) {
            // True when composed in inspection mode, such as a preview; forwarded to the scroll
            // helper.
            val isIgnore40x = LocalInspectionMode.current
            // Keyed on the selected id, so the effect runs on first composition and restarts,
            // cancelling any running scroll, each time the id changes.
            LaunchedEffect(selectedPaymentId) {
                scrollToSelectedPaymentMethod(
                    isIgnore40x,
                    list_state,
                    selectedPaymentId
                )
            }
            // The test tag lets UI tests find the container, and sharing list_state with the
            // content lets the effect above scroll the list actually shown.
            BoxWithConstraints(
                modifier = modifier.testTag("PaymentMethodsUITestTag1"),
                content = {
                PaymentMethodsOrBalanceContent(
                    list, list_state, isGpsLocationRequired, selectedPaymentId,
                    paymentModel, lifecycleScope, navController
                )
            })
        }
    }

    override fun hashCode(): Int {
        return when (noStatusBar) {
            // Hashes the simple class name, so every instance of one subclass gets the same hash
            // code.
            1 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when (noStatusBar) {
            // Returns only the runtime subclass's simple name, without package or identity hash.
            1 -> this::class.simpleName!!
            else -> super.toString()
        }
    }
}
