/*
 * Renders the corporate account form from the view model's flows: one text field per input field
 * of the loaded account, the chosen payment method, a save button and, for an existing account, a
 * delete action. The payment method is picked on another screen, and its result comes back through
 * a lifecycle-bound collector that feeds it to the view model. Each field edit is written into the
 * view model's fieldValues map and revalidates the form.
 */
package app.payment2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ride.routes.ExpandToggle
import destinations.routeWithArgs
import destinations.paymentMethodDestination
import tormevan.app.data.payment.CorporatePaymentMethod
import tormevan.app.ui.screens.corporateaccount.CorporateAccountViewModel
import tormevan.app.ui.screens.corporateaccountdelete.DeleteCorporateAccountArgs
import tormevan.app.ui.screens.paymentmethod.PaymentMethodArgs
import tormevan.rider.R
import tormevan.rider.data.payment.PaymentMethod

/**
 * The corporate account screen of corporateAccountRoute: its fields, its payment method (the payment
 * method screen hands the chosen one back), save, and an existing account's delete.
 */
object CorporateAccountUi {
    @JvmStatic
    @Composable
    fun Screen(viewModel: CorporateAccountViewModel?) {
        // A null argument falls back to the Hilt view model of the current navigation entry.
        val model = viewModel ?: hiltViewModel()
        val account by model.accountResponseFlow.collectAsState()
        val paymentMethod by model.paymentMethodFlow.collectAsState()
        val submitEnabled by model.submitEnabledFlow.collectAsState()
        // Keying the effect on the lifecycle owner restarts the result collection if the owner
        // changes.
        val entry = LocalLifecycleOwner.current
        LaunchedEffect(entry) {
            // A result that is not a PaymentMethod is ignored. A match is wrapped as a
            // CorporatePaymentMethod of its id and label.
            val chosen: suspend (Any?) -> Unit = { (it as? PaymentMethod)?.let { m -> model.onPaymentMethodSelected(CorporatePaymentMethod(m.id, m.label)) } }
            ExpandToggle.collectResults(entry, "PaymentMethodSelectedResult", this, chosen)
        }
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
            Text(stringResource(R.string.corporate_account_title), Modifier.padding(bottom = 8.dp))
            // Each field's text is remembered per key and seeded from the value already in
            // fieldValues, then the field's own value, then empty.
            account?.inputFields?.forEach { field ->
                var text by remember(field.key) { mutableStateOf(model.fieldValues[field.key] ?: field.value ?: "") }
                // Each change updates local text, the shared map and form validity together. The
                // current payment method is passed because validity also depends on it.
                OutlinedTextField(
                    value = text,
                    onValueChange = {
                        text = it
                        model.fieldValues[field.key] = it
                        model.updateFormValidity(paymentMethod)
                    },
                    label = { Text(field.label ?: field.key) },
                    modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                )
            }
            // Falls back from the chosen method's name to the account's saved method, then to a
            // prompt, skipping blank names at each step.
            Text(
                paymentMethod.name.ifBlank { account?.paymentMethod?.name.orEmpty() }.ifBlank { stringResource(R.string.corporate_account_choose_method) },
                Modifier.fillMaxWidth().clickable {
                    model.tracker.navigate(paymentMethodDestination(PaymentMethodArgs(returnToPaymentMethod = true)))
                }.padding(vertical = 12.dp),
            )
            Button(onClick = model::onSubmitClick, enabled = submitEnabled, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.corporate_account_save))
            }
            // Only an existing account (accountId set) can be deleted. The button opens the
            // confirmation single-top with the id and the "name" field, which may be null.
            model.args.accountId?.let { id ->
                TextButton(onClick = {
                    model.tracker.navigate(routeWithArgs("deleteCorporateAccountRoute/{argumentPlaceholder}", DeleteCorporateAccountArgs::class.java,
                        DeleteCorporateAccountArgs(id, model.fieldValues["name"]), androidx.navigation.NavOptions.Builder().setLaunchSingleTop(true).build()))
                }) { Text(stringResource(R.string.delete_corporate_account_confirm)) }
            }
        }
    }
}
