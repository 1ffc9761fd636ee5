/*
 * Provides an abstract navigator that builds its boundary lookups from two abstract neighbour
 * functions, and, in its companion, the composables of the payment-methods screen plus one
 * exception helper. PaymentMethodsScreen collects the view model's flows, passes their values and
 * the view model's callbacks into PaymentMethodsContent, and then starts three long-running
 * effects that watch the response and the selection and report a chosen method through selectView.
 * PaymentMethodsContent only wraps PaymentMethodsScreenContent in a full-size white Surface.
 * PaymentMethodsList draws saved methods with swipe-to-delete, then add-method options and an
 * optional corporate row, all gated by one shared enabled flag.
 */
package app.payment2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.localization.Translations
import app.navigation.ItemNavigator
import app.network.ApiConnectionException
import app.payment.launcher.PaymentLauncher
import app.payment.methods.AddPaymentMethodIcon
import app.payment.methods.CollectorHelper
import app.payment.methods.CorporateMethodBadge
import app.payment.methods.CorporateMethodIcon
import app.payment.methods.DefaultPaymentSelectionCollector
import app.payment.methods.PaymentMethodRow
import app.payment.methods.PaymentMethodsResponseCollector
import app.payment.methods.PaymentMethodsScreenContent
import tormevan.app.ui.screens.paymentmethod.PaymentMethodViewModel as PaymentMethodsViewModel
import app.payment.methods.PaymentSelectionState
import app.payment.methods.SelectionIndicator
import app.payment.methods.SwipeToDeleteEffect
import app.payment.stripe.StripePaymentFinishedHandler
import app.ride.routes.FontSizeUnit
import app.ui.common.StatusBarColor
import app.ui.common.localizedString
import com.stripe.android.model.PaymentMethod as StripePaymentMethod
import tormevan.app.ui.screens.paymentmethod.PaymentMethodArgs
import tormevan.rider.data.payment.AddPaymentMethod
import tormevan.rider.data.payment.CorporateMethod
import tormevan.rider.data.payment.PaymentMethod
import tormevan.rider.data.payment.PaymentMethodsResponse
import tormevan.rider.data.vehicle.SelectedPaymentMethod
import java.io.IOException

/**
 * Subclasses supply following and preceding; every boundary method here is built only from those
 * two, and the code treats -1 from them as "no neighbour".
 */
abstract class PaymentMethodsScreens : ItemNavigator {

    /**
     * Passes straight through, so a -1 from following is returned unchanged.
     */
    override fun nextBoundary(index: Int): Int {
        return following(index)
    }

    // Only returns the following index when another one comes after it
    override fun nextBoundaryIfFollowed(index: Int): Int {
        // Example with indices 0, 3 and 7: following(3) is 7 but following(7) is -1, so this
        // returns -1 for 3, while for 0 it returns 3.
        val g = following(index)
        // Stopping here keeps following from ever being called with -1.
        if (g == -1) return -1
        if (following(g) == -1) return -1
        return g
    }

    override fun previousBoundary(index: Int): Int {
        return preceding(index)
    }

    // Only returns the preceding index when another one comes before it
    override fun previousBoundaryIfPreceded(index: Int): Int {
        // Mirrors the forward case: with indices 0, 3 and 7, preceding(3) is 0 and preceding(0) is
        // -1, so 3 gives -1 while 7 gives 3.
        val h = preceding(index)
        if (h == -1) return -1
        if (preceding(h) == -1) return -1
        return h
    }

    /**
     * Must return the next index after value, or -1 when there is none.
     */
    abstract fun following(value: Int): Int

    /**
     * Must return the index before value, or -1 when there is none.
     */
    abstract fun preceding(value: Int): Int

    companion object {
        /**
         * Draws one add-payment option; the click hands the option itself back to the caller, and
         * it shows as selected only when selectedId equals the key the view model derives from the
         * option's type.
         */
        @Composable
        fun AddPaymentMethodItem(
            addPayment: AddPaymentMethod,
            selectedId: String,
            onAddPaymentClick: (AddPaymentMethod) -> Unit,
            enable: Boolean,
        ) {
            // Recomputed only when selectedId or the option changes, not on every recomposition.
            val isSelected = remember(selectedId, addPayment) {
                selectedId == PaymentMethodsViewModel.selectionKey(addPayment.type)
            }

            // Font size 16sp and height 22sp match the corporate row in PaymentMethodsList, so
            // those rows line up.
            val paddingBottom = 16.sp
            val cardHeight = 22.sp
            FontSizeUnit(
                mainText = addPayment.title,
                onClick = remember(addPayment, onAddPaymentClick) { { onAddPaymentClick(addPayment) } },
                enable = enable,
                isSelected = isSelected,
                img = { SelectionIndicator(isSelected) },
                mainTextFontSize = paddingBottom,
                mainTextFontWeight = FontWeight.Medium,
                height = cardHeight,
                transparentBg = { AddPaymentMethodIcon(addPayment) }
            )
        }


        /**
         * Wires the view model into the stateless content and then runs three watcher effects; the
         * watchers are remembered objects passed as LaunchedEffect blocks, so each restarts only
         * when its key changes.
         */
        @Composable
        fun PaymentMethodsScreen(
            viewModel: PaymentMethodsViewModel = hiltViewModel(),
            selectView: (PaymentMethod) -> Unit,
        ) {
            // Used as the effect key for two watchers, so they start over with a new lifecycle.
            val lifecycle = LocalLifecycleOwner.current.lifecycle

            // Observe data from viewModel
            val paymentsMethodsList = viewModel.paymentMethodsResponse.collectState()
            // The response above stays a State object rather than a delegated value because the
            // whole State is handed to PaymentMethodsResponseCollector below.
            val selectedPaymentMethod by viewModel.selectionState.collectState()
            val titleTexts by viewModel.translationsRepository.translations().collectState()
            val listPaymentMethods by viewModel.addPaymentMethods.collectState()
            val selectedMethodId by viewModel.selectedMethodId.collectState()
            // This scope is cancelled when the screen leaves composition, which also cancels
            // anything the Stripe handler launches in it.
            val coroutineScope = rememberCoroutineScope()

            // Every callback is a view model method reference; walletLocation and userPoints come
            // from the screen's navigation args.
            PaymentMethodsContent(
                titleState = titleTexts,
                onBackPressed = viewModel::onBackButtonPressed,
                paymentsMethodsList = paymentsMethodsList.value,
                onPaymentMethodClick = viewModel::onPaymentMethodClick,
                onSwipeToDelete = viewModel::onSwipeToDelete,
                listPaymentMethods = listPaymentMethods,
                onAddPaymentMethodClick = viewModel::onAddPaymentMethodClick,
                isAddPaymentMethodClicked = viewModel.paymentLauncher,
                onStripePaymentMethod = viewModel::onStripePaymentMethod,
                onStripePaymentFinishedCallBack = remember(coroutineScope, viewModel) {
                    // Remembered so one handler survives recomposition; it is rebuilt only when
                    // the scope or view model changes.
                    StripePaymentFinishedHandler(25, coroutineScope, viewModel)
                },
                onStripePaymentResultError = viewModel::onStripePaymentResultError,
                onStripePaymentResultCanceled = viewModel::onStripePaymentResultCanceled,
                selectedId = selectedMethodId,
                walletLocation = viewModel.args.walletLocation,
                payDisabled = viewModel.payDisabled,
                onCorporateMethodClick = viewModel::onCorporateMethodClick,
                userPoints = viewModel.args.userPoints,
                initiallySelectedMethod = selectedPaymentMethod
            )
            StatusBarColor(Color.Transparent, true, false, null)

            // Rebuilt only for a new lifecycle or view model.
            val paymentsMethodsResponseWatcher = remember(lifecycle, viewModel) {
                CollectorHelper(lifecycle, viewModel, null)
            }
            LaunchedEffect(lifecycle, paymentsMethodsResponseWatcher)

            // Null until a response arrives, or when the response carries no selection.
            val paymentMethod: SelectedPaymentMethod? = paymentsMethodsList.value?.selectedPaymentMethod

            // Runs again whenever the selected payment method changes
            val paymentMethodWatcher = remember(paymentsMethodsList, selectView) {
                // Receives the State object, not its value, so it reads the latest response
                // whenever it runs.
                PaymentMethodsResponseCollector(paymentsMethodsList, null, selectView)
            }
            LaunchedEffect(paymentMethod, paymentMethodWatcher)

            // Third watcher; its effect is keyed on the lifecycle alone.
            val selectedPaymentMethodWatcher = remember(lifecycle, viewModel, selectView) {
                SelectedMethodCollector(lifecycle, viewModel, selectView, null)
            }
            LaunchedEffect(lifecycle, selectedPaymentMethodWatcher)

        }

        /**
         * Forwards every parameter by position, so the order must match
         * PaymentMethodsScreenContent; swapping two of the Boolean flags (walletLocation,
         * payDisabled, userPoints) or two of the () -> Unit callbacks would still compile but
         * route values to the wrong place.
         */
        @Composable
        fun PaymentMethodsContent(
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
            initiallySelectedMethod: PaymentSelectionState
        ) {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = Color.White,
            ) {
                PaymentMethodsScreenContent(
                    titleState,
                    onBackPressed,
                    paymentsMethodsList,
                    onPaymentMethodClick,
                    onSwipeToDelete,
                    listPaymentMethods,
                    onAddPaymentMethodClick,
                    isAddPaymentMethodClicked,
                    onStripePaymentMethod,
                    onStripePaymentFinishedCallBack,
                    onStripePaymentResultError,
                    onStripePaymentResultCanceled,
                    selectedId,
                    walletLocation,
                    payDisabled,
                    onCorporateMethodClick,
                    userPoints,
                    initiallySelectedMethod
                )
            }
        }

        /**
         * Lays out an 8dp gap, the saved methods, a 10dp gap, the add-method options and, if
         * present, the corporate row.
         */
        @Composable
        fun PaymentMethodsList(
            paymentMethods: List<PaymentMethod>,
            state: PaymentSelectionState? = null,
            addPaymentMethods: List<AddPaymentMethod>,
            onPaymentMethodClick: (PaymentMethod) -> Unit,
            translations: Translations,
            onSwipeToDelete: (String) -> Unit,
            deletingIds: List<String>,
            onAddPaymentMethodClick: (AddPaymentMethod) -> Unit,
            selectedId: String,
            walletLocation: Boolean,
            googlePayEnabled: Boolean,
            corporateMethod: CorporateMethod?,
            onCorporateMethodClick: (CorporateMethod) -> Unit,
            userPoints: Boolean,
        ) {
            Column {
                Spacer(Modifier.height(8.dp))
                // Resolved once and shared by every row.
                val deleteLabel = localizedString(translations, "payment.method.delete")
                for (method in paymentMethods) {
                    // Keying by id ties each row's remembered flag and effect to its method, so
                    // removing or reordering methods does not move a dismissed flag onto another
                    // row.
                    key(method.id) {
                        // Becomes false once the id appears in deletingIds; the row then waits
                        // 200ms and shrinks over 300ms, 500ms in all, before it disappears.
                        val visible = remember(deletingIds, method) { !deletingIds.contains(method.id) }
                        // Shared with the row and with the effect, so a change made through the
                        // row reaches the effect.
                        val dismissed = remember { mutableStateOf(false) }
                        val swipeToDeleteEffect = remember(onSwipeToDelete, method) {
                            SwipeToDeleteEffect(onSwipeToDelete, method, dismissed, null)
                        }
                        // The effect object is the block and dismissed.value the key, so it runs
                        // again each time that flag changes.
                        LaunchedEffect(dismissed.value, swipeToDeleteEffect)
                        AnimatedVisibility(
                            visible = visible,
                            exit = shrinkVertically(animationSpec = tween(durationMillis = 300, delayMillis = 200)),
                        ) {
                            PaymentMethodRow(
                                method,
                                visible,
                                state,
                                walletLocation,
                                selectedId,
                                onPaymentMethodClick,
                                dismissed,
                                deleteLabel,
                                userPoints
                            )
                        }
                    }
                }
                Spacer(Modifier.height(10.dp))

                // Adding is blocked while a method is in progress or the wallet state is loading
                val enabled = remember(state?.isLoading, selectedId, walletLocation) {
                    // Examples: selectedId "card-in-progress" gives false whatever the wallet
                    // state; walletLocation false gives true otherwise; walletLocation true gives
                    // false only when state exists and isLoading is true.
                    !selectedId.endsWith("-in-progress") && (!walletLocation || state == null || !state.isLoading)
                }
                for (addPayment in addPaymentMethods) {
                    // Only the Stripe Google Pay option is ever hidden, and only when
                    // googlePayEnabled is false; every other option is always shown.
                    if (addPayment.provider != "STRIPE" || addPayment.type != "GOOGLE_PAY" || googlePayEnabled) {
                        AddPaymentMethodItem(addPayment, selectedId, onAddPaymentMethodClick, enabled)
                    }
                }
                // Uses the same enabled flag and sizes as the add options; the click passes the
                // whole CorporateMethod.
                if (corporateMethod != null) {
                    FontSizeUnit(
                        mainText = corporateMethod.name,
                        onClick = remember(onCorporateMethodClick, corporateMethod) {
                            { onCorporateMethodClick(corporateMethod) }
                        },
                        enable = enabled,
                        img = { CorporateMethodIcon() },
                        mainTextFontSize = 16.sp,
                        mainTextFontWeight = FontWeight.Medium,
                        height = 22.sp,
                        transparentBg = { CorporateMethodBadge(corporateMethod) }
                    )
                }
            }
        }

        /**
         * The detail is "Stripe", or "Stripe (id)" when requestId is neither null nor blank; the
         * IOException is kept as the cause, and a null e.message is printed as the text "null".
         */
        fun createApiConnectionException(e: IOException, requestId: String?): ApiConnectionException {
            val detailMessage = listOfNotNull(
                "Stripe",
                requestId?.takeUnless { it.isBlank() }?.let { "($requestId)" }
            ).joinToString(" ")

            return ApiConnectionException(
                message = "IOException during API request to $detailMessage: ${e.message}. " +
                        "Please check your internet connection and try again. If this problem persists, " +
                        "you should check Stripe's service status at https://twitter.com/stripestatus, " +
                        "or let us know at support@stripe.com.",
                cause = e
            )
        }
    }
}
