/*
 * The chosen plan's card: its message, an optional valid-until line and a full-width buy button.
 * The class itself is the raw three-argument function that a composable ColumnScope lambda
 * compiles to. Its invoke hands the scope, composer and change flags to the inner content.
 */
package banner

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import functions.ActionCallback
import strings.StringResolver

/** The chosen plan's card: what it costs, how long it lasts, and the buy button (enabled while [isSubActive]). */
class BannerContent(
    private val validUntil: String?, private val strings: StringResolver, private val onPurchaseClick: ActionCallback,
    private val message: String, private val isSubActive: Boolean,
) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * The valid-until line is left out when it is null. The buy button is enabled only while
     * isSubActive, and it calls onPurchaseClick.
     */
    private val content: @Composable ColumnScope.() -> Unit = {
        Text(message, Modifier.padding(24.dp, 16.dp, 24.dp, 0.dp), style = MaterialTheme.typography.titleMedium)
        if (validUntil != null) Text(validUntil, Modifier.padding(horizontal = 24.dp))
        Button({ onPurchaseClick() }, Modifier.fillMaxWidth().padding(24.dp), enabled = isSubActive) { Text(strings["subscriptions.buy"]) }
    }

    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(columnScope, composer, changed)
    }
}
