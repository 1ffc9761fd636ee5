/*
 * Draws the body of the top-up sheet: a centered title, one row for each top-up option, and an
 * add-balance button whose label joins a localized text with the chosen amount. A row click
 * reports that row's index through onOptionSelected, and the button calls onAddBalance. The
 * enabled flag is passed both to the rows and to the button's loading state. Selection and amount
 * both come from initialSelectedIndex, so the caller must pass a new index back in for the sheet
 * to change.
 */
package app.wallet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.TopUpOptionItem
import localization.LocalizedStringLookup
import navigation.NavigationDimens
import tormevan.rider.data.payment.TopUpOption
import strings.StringResolver
import theme.ColorSchemeHolder
import app.ride.routes.ButtonComposable
import app.ride.routes.TextBlock

class TopUpOptionsContent(
    private val stringResources: StringResolver,
    private val initialSelectedIndex: Int,
    private val topUpOptions: List<TopUpOption>,
    private val onAddBalance: () -> Unit,
    private val enabled: Boolean,
    private val onOptionSelected: (Int) -> Unit
) {

    @Composable
    fun Content(scope: ColumnScope, bottomInset: Dp) {
        val title = LocalizedStringLookup.getText(stringResources, "wallet.topup.title")

        TextBlock(
            text = title,
            modifier = Modifier.fillMaxWidth(1.0f).padding(start = 24.dp, top = 27.dp, end = 24.dp),
            color = ColorSchemeHolder.textPrimary,
            fontSize = 14.sp,
            fontWeight = FontWeight.e,
            textAlign = TextAlign.Center,
            lineHeight = 19.sp
        )

        Column(a_2.g(Modifier.padding(start = 12.dp, top = 18.dp, end = 12.dp), 1)) {
            topUpOptions.forEachIndexed { index, option ->
                val selected = index == initialSelectedIndex
                // Keyed on the callback and index, so each row keeps the same click lambda across
                // recompositions until one of them changes.
                val onClick = remember(onOptionSelected, index) { { onOptionSelected(index) } }
                TopUpOptionItem(option, selected, onClick, !enabled)
            }
        }

        val addBalance = LocalizedStringLookup.getText(stringResources, "wallet.add.balance")

        // Recomputed only when the index or the list changes. With no selection (-1) or an empty
        // list, the amount is empty; otherwise it is the chosen option's amount divided by 100.
        val amount = remember(initialSelectedIndex, topUpOptions) {
            if (initialSelectedIndex > -1 && topUpOptions.isNotEmpty()) topUpOptions[initialSelectedIndex].amount / 100 else ""
        }

        ButtonComposable(
            onClick = onAddBalance,
            modifier = Modifier.fillMaxWidth(1.0f).padding(
                start = 24.dp,
                top = 38.dp,
                end = 24.dp,
                bottom = NavigationDimens.bottomPadding
            ),
            text = String.format("%s: %s", addBalance, amount),
            loading = enabled
        )
    }
}
