/*
 * Draws the payment methods screen from state the caller passes in, and sends every user action
 * back out through callbacks. A card setup arrives through the launcher's state flow; it is
 * cleared and then opens the payment SDK's sheet. Ids swiped away are kept here so the list can
 * mark them while the caller deletes them. A null methods response shows a spinner in place of the
 * list.
 */
package app.payment.methods

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.localization.Translations
import app.payment.launcher.PaymentLauncher
import app.payment2.PaymentMethodsScreens
import app.ui.common.localizedString
import com.stripe.android.PaymentConfiguration
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import com.stripe.android.paymentsheet.rememberPaymentSheet
import com.stripe.android.model.PaymentMethod as StripePaymentMethod
import tormevan.rider.data.payment.AddPaymentMethod
import tormevan.rider.data.payment.CorporateMethod
import tormevan.rider.data.payment.PaymentMethod
import tormevan.rider.data.payment.PaymentMethodsResponse

/**
 * The payment methods screen's body: a bar with the way back and the title, then the saved
 * methods (the corporate account in its own row), the ways to add one, and the payment SDK's sheet
 * for a card setup that [isAddPaymentMethodClicked] holds; the sheet's answer goes to the three
 * result callbacks.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun PaymentMethodsScreenContent(
    titleState: Translations,
    onBackPressed: () -> Unit,
    paymentsMethodsList: PaymentMethodsResponse?,
    onPaymentMethodClick: (PaymentMethod) -> Unit,
    onSwipeToDelete: (String) -> Unit,
    listPaymentMethods: List<AddPaymentMethod>,
    onAddPaymentMethodClick: (AddPaymentMethod) -> Unit,
    isAddPaymentMethodClicked: PaymentLauncher,
    onStripePaymentMethod: (StripePaymentMethod) -> Unit,
    onStripePaymentFinishedCallBack: (Any?) -> Unit,
    onStripePaymentResultError: () -> Unit,
    onStripePaymentResultCanceled: () -> Unit,
    selectedId: String,
    walletLocation: Boolean,
    payDisabled: Boolean,
    onCorporateMethodClick: (String) -> Unit,
    userPoints: Boolean,
    initiallySelectedMethod: PaymentSelectionState,
) {
    // The sheet must be remembered during composition, before any setup is presented; each result
    // kind goes to exactly one callback, and a completed result is handed on whole.
    val paymentSheet = rememberPaymentSheet { result ->
        when (result) {
            is PaymentSheetResult.Completed -> onStripePaymentFinishedCallBack(result)
            is PaymentSheetResult.Canceled -> onStripePaymentResultCanceled()
            is PaymentSheetResult.Failed -> onStripePaymentResultError()
        }
    }
    // The context is read here because the effect below needs it for PaymentConfiguration.init,
    // and a composition local can't be read inside the effect.
    val context = LocalContext.current
    val setup by isAddPaymentMethodClicked.request.collectAsState()
    // Each new request recomposes this body and restarts the effect keyed on it.
    LaunchedEffect(setup) {
        // A null request means none was asked for or it was already taken, so nothing is
        // presented.
        val request = setup ?: return@LaunchedEffect
        // Setting the request back to null marks it taken, so a later restart of the effect stops
        // at the null check and the sheet is not presented twice.
        isAddPaymentMethodClicked.request.value = null
        // The provider's publishable key is set before presenting, because the sheet needs it to
        // use the setup intent's client secret.
        PaymentConfiguration.init(context, request.publishableKey)
        paymentSheet.presentWithSetupIntent(request.clientSecret, PaymentSheet.Configuration(localizedString(titleState, "app.name")))
    }
    // Swiped ids are remembered so they survive recomposition; this body only ever adds to the
    // list.
    val deletingIds = remember { mutableStateListOf<String>() }
    Column(Modifier.fillMaxSize()) {
        Row(
            Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text("←", fontSize = 22.sp, modifier = Modifier.clickable(onClick = onBackPressed))
            Text(localizedString(titleState, "payment.methods.title"), fontSize = 20.sp, fontWeight = FontWeight.Bold)
        }
        // A null response means the methods are not read yet: the spinner fills the rest of the
        // screen, and return@Column skips the list.
        if (paymentsMethodsList == null) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            return@Column
        }
        // Only the first CORPORATE entry gets its own row. The filter below drops every CORPORATE
        // entry, so with two of them, the second is not shown at all.
        val corporate = paymentsMethodsList.paymentMethods.firstOrNull { it.type == "CORPORATE" }
        Column(Modifier.verticalScroll(rememberScrollState())) {
            // Clicks pass on only while payDisabled is false. A swiped id is recorded before the
            // caller hears of it, and the list gets a plain copy of the ids. Google Pay is always
            // off here.
            PaymentMethodsScreens.PaymentMethodsList(
                paymentMethods = paymentsMethodsList.paymentMethods.filter { it.type != "CORPORATE" },
                state = initiallySelectedMethod,
                addPaymentMethods = listPaymentMethods,
                onPaymentMethodClick = { if (!payDisabled) onPaymentMethodClick(it) },
                translations = titleState,
                onSwipeToDelete = { id ->
                    deletingIds.add(id)
                    onSwipeToDelete(id)
                },
                deletingIds = deletingIds.toList(),
                onAddPaymentMethodClick = onAddPaymentMethodClick,
                selectedId = selectedId,
                walletLocation = walletLocation,
                googlePayEnabled = false,
                corporateMethod = corporate?.let { CorporateMethod(it.id, it.label) },
                onCorporateMethodClick = { if (!payDisabled) onCorporateMethodClick(it.id) },
                userPoints = userPoints,
            )
        }
    }
}
