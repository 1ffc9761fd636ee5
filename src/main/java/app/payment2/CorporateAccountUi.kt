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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import destinations.paymentMethodDestination
import tormevan.app.ui.screens.corporateaccount.CorporateAccountViewModel
import tormevan.app.ui.screens.paymentmethod.PaymentMethodArgs
import tormevan.rider.R

/** The corporate account screen of corporateAccountRoute: its fields, its payment method, and save. */
object CorporateAccountUi {
    @JvmStatic
    @Composable
    fun Screen(viewModel: CorporateAccountViewModel?) {
        val model = viewModel ?: hiltViewModel()
        val account by model.accountResponseFlow.collectAsState()
        val paymentMethod by model.paymentMethodFlow.collectAsState()
        val submitEnabled by model.submitEnabledFlow.collectAsState()
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
            Text(stringResource(R.string.corporate_account_title), Modifier.padding(bottom = 8.dp))
            account?.inputFields?.forEach { field ->
                var text by remember(field.key) { mutableStateOf(model.fieldValues[field.key] ?: field.value ?: "") }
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
            Text(
                paymentMethod.name.ifBlank { stringResource(R.string.corporate_account_choose_method) },
                Modifier.fillMaxWidth().clickable {
                    model.tracker.navigate(paymentMethodDestination(PaymentMethodArgs(returnToPaymentMethod = true)))
                }.padding(vertical = 12.dp),
            )
            Button(onClick = model::onSubmitClick, enabled = submitEnabled, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.corporate_account_save))
            }
        }
    }
}
