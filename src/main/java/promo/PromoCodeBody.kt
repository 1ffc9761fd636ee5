/*
 * Lays out the promo code screen as one padded column. Every label comes from the string resolver
 * by key, and every action is a callback passed in, so the composable keeps no state of its own.
 * The field shows promoCode and reports each edit through onValueChange, so the caller must pass
 * the new text back for it to appear.
 */
package promo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import strings.StringResolver
import tormevan.rider.data.user.PromoInfoResponse

/** The promo code screen's body: back, the field with its scan and submit buttons, and the codes redeemed so far. */
object PromoCodeBody {
    @JvmStatic
    @Composable
    fun Content(
        strings: StringResolver, onBack: () -> Unit, promoInfo: PromoInfoResponse?, promoCode: String,
        onValueChange: (String) -> Unit, onScan: () -> Unit, onSubmit: () -> Unit, loading: Boolean,
    ) {
        Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            TextButton(onBack) { Text(strings["promo.code.back"]) }
            Text(strings["promo.code.title"], style = MaterialTheme.typography.headlineSmall)
            OutlinedTextField(promoCode, onValueChange, Modifier.fillMaxWidth(), singleLine = true,
                label = { Text(strings["promo.code.hint"]) })
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onScan) { Text(strings["promo.code.scan"]) }
                // Submit is enabled only for a non-blank code while nothing is loading; for
                // example, "  " keeps it disabled. The spinner next to it shows only while
                // loading.
                Button(onSubmit, enabled = promoCode.isNotBlank() && !loading) { Text(strings["promo.code.submit"]) }
                if (loading) CircularProgressIndicator()
            }
            // Nothing is listed when promoInfo or its redeemed list is null. Each entry shows its
            // own message, or else its code, amount and currency, for example "SPRING: 5 EUR".
            promoInfo?.redeemed?.forEach { Text(it.message ?: "${it.code}: ${it.amount} ${it.currency}") }
        }
    }
}
