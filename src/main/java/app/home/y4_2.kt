@file:JvmName("y4_2")

package app.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.payment2.PurchaseSuccessDialog
import app.subscription.SubscriptionViewModel
import functions.ActionCallback
import locals.ResolverLocals
import java.text.DateFormat
import java.util.Date

/**
 * The subscriptions screen (subscriptionsRoute): the plans held (with their end and a cancel
 * button) and those on offer; one is chosen and bought with the wallet, and the FAQ, valid-in and
 * valid-for explanations open from here. Its ViewModel is the one the container builds for the
 * route's back-stack entry.
 */
@Composable
fun b(modifier: Modifier?, navController: NavController) {
    val viewModel: SubscriptionViewModel = hiltViewModel()
    val state by viewModel.uiState.collectAsState()
    val response by viewModel.subscriptions.collectAsState()
    val valid by viewModel.isValid.collectAsState()
    val strings = ResolverLocals.LocalStringResolver.current
    Column((modifier ?: Modifier).fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(viewModel::onBackButtonClick) { Text(strings["subscriptions.back"]) }
            TextButton(viewModel::onFaqClick) { Text(strings["subscriptions.faq"]) }
        }
        Text(strings["subscriptions.title"], style = MaterialTheme.typography.headlineSmall)
        if (state.isLoading) CircularProgressIndicator()
        if (!valid) {
            Text(strings["subscriptions.error"])
            TextButton({ viewModel.refresher.c() }) { Text(strings["subscriptions.retry"]) }
        }
        response?.active?.forEach { held ->
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(held.name, style = MaterialTheme.typography.titleMedium)
                    held.validUntil?.let { Text(strings["subscriptions.valid.until"] + " " + DateFormat.getDateInstance().format(Date(it))) }
                }
                TextButton({ viewModel.onCancelSubscriptionClick(held.id) }) { Text(strings["subscriptions.cancel"]) }
            }
        }
        response?.subscriptions?.forEach { plan ->
            Row(Modifier.fillMaxWidth().clickable { viewModel.onSubscriptionItemClick(plan) }, verticalAlignment = Alignment.CenterVertically) {
                RadioButton(state.subscription?.id == plan.id, { viewModel.onSubscriptionItemClick(plan) })
                Column {
                    Text(plan.name, style = MaterialTheme.typography.titleMedium)
                    Text("${plan.price} ${plan.currency}")
                    if (plan.freeMinutes > 0) Text("${plan.freeMinutes} " + strings["subscriptions.free.minutes"])
                }
            }
        }
        Row {
            TextButton(viewModel::onValidInClick) { Text(strings["subscriptions.valid.in"]) }
            TextButton(viewModel::onValidForClick) { Text(strings["subscriptions.valid.for"]) }
        }
        Button(viewModel::onPurchaseButtonClick, enabled = state.subscription != null && !state.isLoading) {
            Text(strings["subscriptions.buy"])
        }
    }
    when {
        state.showSuccessDialog ->
            PurchaseSuccessDialog.show(null, ActionCallback { viewModel.onSubscriptionPurchaseSuccessDialogDismissRequest() })
        state.showValidInDialog -> AlertDialog(viewModel::onValidInDialogDismissRequest,
            { TextButton(viewModel::onValidInDialogDismissRequest) { Text(strings["subscriptions.ok"]) } },
            title = { Text(strings["subscriptions.valid.in"]) }, text = { Text(strings["subscriptions.valid.in.text"]) })
        state.showValidForDialog -> {
            val days = state.subscription?.validDays
            AlertDialog(viewModel::onValidForDismissRequest,
                { TextButton(viewModel::onValidForDismissRequest) { Text(strings["subscriptions.ok"]) } },
                title = { Text(strings["subscriptions.valid.for"]) },
                text = { Text(if (days != null) "$days " + strings["subscriptions.valid.for.days"] else strings["subscriptions.valid.for.text"]) })
        }
    }
}
