/*
 * Builds the Compose screens for viewing and editing a stored payment method and for rating a
 * ride, plus two helpers that read SQLite schema rows into Room's table-info types.
 * UpdatePaymentMethodScreen reads a PaymentMethodState, picks a details block from the method's
 * kind, then adds the subtitle, the default checkbox, the error text and the save/remove actions.
 * SaveButton and RemoveMethodSection each collect the same uiState flow and call back into the
 * state when clicked. RateRideRoute collects view model flows and passes plain values and
 * callbacks down to RateRideContent. The SQLite readers step a statement to its end and return
 * ordered results.
 */
package app.payment2

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import roomutil.ForeignKeyWithSequence
import androidx.room.util.TableInfo
import androidx.room.util.getColumnIndex
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.error.ErrorState
import app.payment.display.PaymentKindNone
import app.payment.display.PaymentKindOther
import app.payment.display.PaymentKindPlain
import app.payment.display.PaymentKindWithAddress
import app.payment.display.PaymentKindWithTick
import app.payment.model.LinkedBankAccount
import app.payment.model.LinkedCard
import app.payment.model.SepaDebitInfo
import app.payment.ui2.PaymentMethodState
import app.payment.ui2.UpdateState
import app.rateride.RateRideViewModel
import app.rateride.ui.RateRideLayout
import app.ui.button.PrimaryButton
import app.ui.common.SelectableOption
import app.ui.common.formattedTextResource
import app.ui.common.textResource
import app.ui.semantics.testState
import app.ui.system.SystemBarColors
import app.ui.system.SystemBarEffect
import app.ui.theme.LocalAppColors
import app.ui.theme.cardBorder
import tormevan.app.ui.screens.rateride.RateRideArgs

/**
 * Shows a bordered card with two text lines, message first and title below it, inside InfoCard.
 */
@Composable
fun InfoBanner(
    modifier: Modifier = Modifier,
    title: String,
    message: String
) {
    InfoCard(modifier = modifier, border = cardBorder(false)) {
        Text(text = message)
        Text(text = title)
    }
}

@Composable
fun BankAccountDetails(
    headline: String?,
    description: String?,
    accountId: String?,
    iban: String?
) {
    // Both accountId and iban are passed as format arguments, so either may be null and is handed
    // to the formatter as is.
    val ibanText = resolveText(
        formattedTextResource(2132018247, arrayOf<Any?>(accountId, iban))
    )
    // The modifier's test tag is what separates this bank-account layout from the SEPA one in UI
    // tests, since both go through PaymentMethodContent.
    PaymentMethodContent(
        headline = headline,
        description = description,
        warningText = stringResource(id = 2132018371),
        mainText = ibanText,
        modifier = Modifier.testTag("update_payment_method_bank_account_ui")
    )
}

@Composable
fun SepaDebitDetails(
    headline: String?,
    description: String?,
    info: SepaDebitInfo
) {
    // Only the last four digits reach the formatter, so the full SEPA identifier is never shown
    // here.
    val ibanText = resolveText(
        formattedTextResource(2132018248, arrayOf<Any?>(info.last4))
    )
    PaymentMethodContent(
        headline = headline,
        description = description,
        warningText = stringResource(id = 2132018261),
        mainText = ibanText,
        modifier = Modifier.testTag("update_payment_method_sepa_debit_ui")
    )
}

/**
 * Stacks up to three InfoBanners: headline and description each appear only when non-null and
 * carry their own fixed message, while the main text and warning banner is always shown last.
 */
@Composable
fun PaymentMethodContent(
    headline: String?,
    description: String?,
    warningText: String,
    mainText: String,
    modifier: Modifier
) {
    Column(modifier = modifier) {
        headline?.let { text ->
            val infoText = stringResource(id = 2132018037)
            InfoBanner(title = text, message = infoText)
        }
        description?.let { text ->
            InfoBanner(
                modifier = Modifier.padding(vertical = 8.dp),
                title = text,
                message = stringResource(id = 2132018145)
            )
        }
        InfoBanner(title = mainText, message = warningText)
    }
}

@Composable
fun RemoveMethodSection(state: PaymentMethodState) {
    // rememberSaveable keeps the open/closed flag across configuration changes, so a rotated
    // screen still shows the confirmation.
    val showConfirmDialog = rememberSaveable { mutableStateOf(false) }

    // Only the status is collected, so this section recomposes when the update status changes and
    // not on other uiState fields.
    val updateAction by state.uiState
        .mapState { it.status }
        .collectAsState()

    val title = textResource(2132018348)
    val destructiveColor = MaterialTheme.colorScheme.error

    // The remove action is clickable only while idle, so it stays disabled during both saving and
    // removing; isRemoving separately drives its in-progress look.
    val isIdle = updateAction == UpdateState.Idle
    val isRemoving = updateAction == UpdateState.Removing
    val showDialog = { showConfirmDialog.value = true }

    AppBarDialog(
        title = title,
        destructiveColor = destructiveColor,
        enabled = isIdle,
        isRemoving = isRemoving,
        onConfirmClick = showDialog
    )

    // The dialog closes before onRemoveClick runs, so a removal that fails or takes time does not
    // leave the confirmation open.
    if (showConfirmDialog.value) {
        RemoveConfirmation(
            paymentMethod = state.paymentMethod,
            onConfirmClick = {
                showConfirmDialog.value = false
                state.onRemoveClick()
            },
            onDismiss = { showConfirmDialog.value = false }
        )
    }
}

/**
 * Picks a subtitle string resource from the payment kind and the edit state, and draws nothing
 * when the kind has no subtitle.
 */
@Composable
fun PaymentMethodSubtitle(
    state: PaymentMethodState,
    enabled: Boolean,
    context: Context
) {
    // The edit hint appears only when the caller passes enabled and the state also asks for it;
    // for example, enabled=true with showsEditHint=false selects the non-editable text for a card.
    val stateEnabled = enabled && state.showsEditHint

    // A linked card uses the same resource as a card that cannot be edited, and a plain bank
    // account uses the same one as a linked bank account.
    val subtitleRes: Int? = when (val kind = state.paymentMethod.kind) {
        is PaymentKindWithTick -> if (stateEnabled) 2132018274 else 2132018253
        is PaymentKindWithAddress -> when (kind.linkedMethod) {
            is LinkedBankAccount -> 2132018246
            is LinkedCard -> 2132018253
        }
        is PaymentKindPlain -> 2132018246
        is PaymentKindOther -> 2132018338
        PaymentKindNone -> null
    }

    subtitleRes?.let { resId ->
        val resolved = textResource(resId).resolve(context)
        val textStyle = MaterialTheme.typography.bodySmall
        val textColor = LocalAppColors.current.textSecondary
        val fontWeight = FontWeight.Normal
        val padding = Modifier
            .padding(top = 8.dp)
            .testTag("update_payment_method_subtitle")

        Text(
            text = resolved,
            modifier = padding,
            color = textColor,
            fontWeight = fontWeight,
            style = textStyle
        )
    }
}

/**
 * collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so these
 * values freeze when the screen is in the background.
 */
@Composable
fun RateRideRoute(
    viewModel: RateRideViewModel = hiltViewModel(),
    onBack: (Any?) -> Unit
) {
    val error by viewModel.errors.flow().collectAsStateWithLifecycle()
    val uiState by viewModel.uiStateFlow().collectAsStateWithLifecycle()
    val riderSettings by viewModel.riderSettings.flow().collectAsStateWithLifecycle()
    val comment by viewModel.comment.collectAsStateWithLifecycle()
    val rating by viewModel.rating.collectAsStateWithLifecycle()
    val args = viewModel.args

    // A null riderSettings, before the first settings arrive, counts as referrals disabled, so the
    // invite option stays hidden until settings load.
    RateRideContent(
        args = args,
        error = error,
        onBackClick = viewModel::onBackButtonClick,
        isInviteEnabled = riderSettings?.isReferralEnabled ?: false,
        onInviteFriendsClick = viewModel::onInviteFriendsClick,
        rating = rating,
        onRatingValueChange = viewModel::onRatingValueChange,
        review = comment,
        onReviewValueChange = viewModel::onCommentValueChange,
        onSubmitButtonClick = viewModel::onSubmitButtonClick,
        isLoading = uiState.isLoading,
        skipComposable = args.isSkippable,
        onDismissRequest = onBack
    )
    // The system bars are made transparent and the effect is applied after the content on every
    // composition of this route.
    SystemBarColors(Color.Transparent, true, false, null)
    SystemBarEffect()
}

/**
 * Wraps RateRideLayout in a full-size white Surface and renames isLoading to isSubmitting; it
 * holds no state of its own.
 */
@Composable
fun RateRideContent(
    args: RateRideArgs,
    error: ErrorState,
    onBackClick: () -> Unit,
    isInviteEnabled: Boolean,
    onInviteFriendsClick: () -> Unit,
    rating: Int,
    onRatingValueChange: (Int) -> Unit,
    review: String,
    onReviewValueChange: (String) -> Unit,
    onSubmitButtonClick: () -> Unit,
    isLoading: Boolean,
    skipComposable: Boolean,
    onDismissRequest: (Any?) -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = Color.White,
        content = {
            RateRideLayout(
                args = args,
                error = error,
                onBack = onBackClick,
                isInviteEnabled = isInviteEnabled,
                onInviteFriendsClick = onInviteFriendsClick,
                rating = rating,
                onRatingValueChange = onRatingValueChange,
                review = review,
                onReviewValueChange = onReviewValueChange,
                onSubmitButtonClick = onSubmitButtonClick,
                isSubmitting = isLoading,
                skipComposable = skipComposable,
                onDismissRequest = onDismissRequest
            )
        }
    )
}

/**
 * Offsets the shared SelectableOption by 12dp from the content above and tags it for tests; the
 * read-only flag is passed through unchanged.
 */
@Composable
fun SetAsDefaultCheckbox(
    checked: Boolean,
    isReadOnly: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    val label = resolveText(textResource(2132018357))
    SelectableOption(
        modifier = Modifier
            .padding(top = 12.dp)
            .testTag("update_payment_method_set_as_default_checkbox"),
        checked = checked,
        label = label,
        isReadOnly = isReadOnly,
        onCheckedChange = onCheckedChange
    )
}

/**
 * Spaces the action buttons: with both shown, there is 32dp before Save and 16dp before Remove;
 * with Remove alone, it gets 32dp.
 */
@Composable
fun PaymentMethodActions(state: PaymentMethodState) {
    val showsSaveButton = state.showsSaveButton
    if (showsSaveButton) {
        Spacer(modifier = Modifier.height(32.dp))
        SaveButton(state)
    }
    if (state.canRemove) {
        Spacer(modifier = Modifier.height(if (showsSaveButton) 16.dp else 32.dp))
        RemoveMethodSection(state)
    }
}

@Composable
fun UpdatePaymentMethodScreen(state: PaymentMethodState, modifier: Modifier) {
    val context = LocalContext.current
    // The horizontal padding comes from a dimension resource, so it can vary by device
    // configuration.
    val horizontalPadding = dimensionResource(id = 2131166204)
    val uiState by state.uiState.collectAsState()
    val paymentMethod = state.paymentMethod
    val canUpdate = state.canUpdate
    // Editing counts as enabled only when the method is editable given canUpdate and also supports
    // editing, and only that result goes to the subtitle.
    val subtitleEnabled = paymentMethod.isEditable(canUpdate) && paymentMethod.supportsEdit()

    Column(
        modifier = modifier
            .padding(horizontal = horizontalPadding)
            .testTag("update_payment_method_screen")
    ) {
        when (val kind = paymentMethod.kind) {
            is PaymentKindWithTick -> CardDetailsEditor(state.cardEditState.value)
            is PaymentKindWithAddress -> when (val linked = kind.linkedMethod) {
                is LinkedBankAccount -> BankAccountDetails(null, null, linked.bankName, linked.last4)
                is LinkedCard -> CardDetailsEditor(state.cardEditState.value)
            }
            is PaymentKindOther -> {
                // Billing name and email become the optional headline and description banners, so
                // a method without billing details shows only the main banner.
                val billingDetails = paymentMethod.details.billingDetails
                SepaDebitDetails(billingDetails?.name, billingDetails?.email, kind.sepaDebit)
            }
            is PaymentKindPlain -> {
                val billingDetails = paymentMethod.details.billingDetails
                val bankAccount = kind.bankAccount
                BankAccountDetails(
                    billingDetails?.name,
                    billingDetails?.email,
                    bankAccount.bankName,
                    bankAccount.last4
                )
            }
            PaymentKindNone -> Unit
        }

        // The subtitle appears unless the state hides it, and only when editing is not possible:
        // for example, canUpdate=true with an editable method gives false, so no subtitle is
        // shown.
        val showsSubtitle = !state.hidesSubtitle && (!paymentMethod.isEditable(canUpdate) || !canUpdate)
        if (showsSubtitle) {
            PaymentMethodSubtitle(state, subtitleEnabled, context)
        }

        if (state.showsSetAsDefault) {
            SetAsDefaultCheckbox(
                checked = uiState.setAsDefaultChecked,
                isReadOnly = state.isDefaultReadOnly,
                onCheckedChange = { state.onSetAsDefaultChange(it) }
            )
        }

        val error = uiState.error
        // The error is resolved to text with the Context on each recomposition and shown below the
        // checkbox, above the actions.
        if (error != null) {
            ErrorText(
                error.asString(context),
                Modifier
                    .padding(top = 12.dp)
                    .testTag("update_payment_method_error_message")
            )
        }

        PaymentMethodActions(state)
    }
}

@Composable
fun SaveButton(state: PaymentMethodState) {
    // The button reads uiState on its own, so changes to save state recompose it without going
    // through the parent.
    val uiState by state.uiState.collectAsState()
    val isUpdating = uiState.status == UpdateState.Updating
    val text = stringResource(id = 2132018329)
    val enabled = uiState.isSaveEnabled

    val modifier = Modifier
        .testTag("update_payment_method_save_button")
        .let { tagged ->
            val loadingDescription = "isLoading=$isUpdating"
            // The loading flag is written as semantics test state, like "isLoading=true", so UI
            // tests can check it without reading the spinner.
            tagged.semantics(mergeDescendants = false) { testState = loadingDescription }
        }

    val onSaveClick = { state.onSaveClick() }

    PrimaryButton(
        text = text,
        enabled = enabled,
        onClick = onSaveClick,
        modifier = modifier,
        isLoading = isUpdating
    )
}

/**
 * Turns rows that carry id, seq, from and to columns into ForeignKeyWithSequence values and
 * returns them in the type's natural order, not in the order the statement returned them.
 */
fun readForeignKeyFieldMappings(stmt: SQLiteStatement): List<ForeignKeyWithSequence> {
    val idColumnIndex = getColumnIndex(stmt, "id")
    val seqColumnIndex = getColumnIndex(stmt, "seq")
    val fromColumnIndex = getColumnIndex(stmt, "from")
    val toColumnIndex = getColumnIndex(stmt, "to")
    return buildList {
        // The statement is stepped until it has no more rows but is not closed here, so the caller
        // keeps ownership of it.
        while (stmt.step()) {
            add(
                ForeignKeyWithSequence(
                    stmt.getLong(idColumnIndex).toInt(),
                    stmt.getLong(seqColumnIndex).toInt(),
                    stmt.getText(fromColumnIndex),
                    stmt.getText(toColumnIndex)
                )
            )
        }
    }.sorted()
}

fun readIndex(connection: SQLiteConnection, name: String, unique: Boolean): TableInfo.Index? {
    // use closes the statement on every path, including the early null return below, because the
    // lambda is inline and that return leaves readIndex.
    return connection.prepare("PRAGMA index_xinfo(`$name`)").use { stmt ->
        val seqnoColumnIndex = getColumnIndex(stmt, "seqno")
        val cidColumnIndex = getColumnIndex(stmt, "cid")
        val nameColumnIndex = getColumnIndex(stmt, "name")
        val descColumnIndex = getColumnIndex(stmt, "desc")
        // If any expected column is missing from the result, the index cannot be described, so
        // null is returned instead of reading wrong indices.
        if (seqnoColumnIndex == -1 || cidColumnIndex == -1 ||
            nameColumnIndex == -1 || descColumnIndex == -1
        ) {
            return null
        }
        val columnsMap = LinkedHashMap<Int, String>()
        val ordersMap = LinkedHashMap<Int, String>()
        while (stmt.step()) {
            // Negative column ids are not plain table columns; skip them
            if (stmt.getLong(cidColumnIndex).toInt() < 0) {
                continue
            }
            val seq = stmt.getLong(seqnoColumnIndex).toInt()
            val columnName = stmt.getText(nameColumnIndex)
            // Any positive desc value means descending; zero means ascending.
            val order = if (stmt.getLong(descColumnIndex) > 0L) "DESC" else "ASC"
            columnsMap[seq] = columnName
            ordersMap[seq] = order
        }
        // Rows are ordered by seqno, not by arrival: rows (seqno 1, "b", desc 1) and (seqno 0,
        // "a", desc 0) give columns [a, b] and orders [ASC, DESC].
        val columns = columnsMap.entries.sortedWith(compareBy { it.key }).map { it.value }.toList()
        val orders = ordersMap.entries.sortedWith(compareBy { it.key }).map { it.value }.toList()
        TableInfo.Index(name, unique, columns, orders)
    }
}
