/*
 * Runs one screen action on one of several view models, chosen by caseId. The instance is a
 * function reference whose bound receiver is the view model. invoke casts that receiver to the
 * type each case expects, so pairing a caseId with the wrong view model fails with
 * ClassCastException when the action fires. Each case either navigates through the view model's
 * navigator, updates view-model state, or launches a job in viewModelScope, which ties the work to
 * the view model's lifetime. Ids 4 and 5, 17 and 18, and 27 and 28 each share a branch, and any id
 * outside 0 to 28 reaches the else branch.
 */
package app.wallet.screens

import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.viewModelScope
import app.analytics.DispatchFunction
import app.home.SettingsFlowSource
import app.home.WalletNavigation
import app.payment2.paymentMethodRequest
import app.payment2.paymentMethodRequestFor
import app.places.ui.PlaceListItem
import app.places.ui.PlaceSearchViewModel
import base.updateState
import app.paymentcard.PaymentCardAddedViewModel
import chat.ChatState
import chat.ChatStateUpdate
import chat.ChatViewModel
import chatlist.ChatListViewModel
import dialog.DialogPrimaryJob
import dialog.DialogSecondaryJob
import dialog.DialogViewModel
import app.navigation.RouteViewModel
import functions.ActionCallback
import input.InputValue
import io.intercom.android.sdk.survey.ui.components.StateLambda
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ride.ui.MultiCaseLambda
import legal.LegalDocsViewModel
import navigation.NavRoute
import navigation.NavigationResult
import paymentcard.AddPaymentCardResult
import paymentcard.AddPaymentCardViewModel
import tormevan.app.ui.screens.insufficientfunds.InsufficientFundsArgs
import tormevan.app.ui.screens.paymentmethod.PaymentMethodArgs
import tormevan.app.ui.screens.wallet.WalletArgs
import routing.CaptureErrorBlock
import norriria.NorriRiaInfoViewModel
import wallet.PayDebtJob
import wallet.TopUpJob
import wallet.WalletRefreshJob
import app.wallet.WalletState
import app.wallet.WalletViewModel
import webpayment.WebPaymentAction
import webpayment.WebPaymentViewModel

/**
 * Function reference to screen actions of several view models, selected by [caseId].
 */
class NavigationCallback(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val caseId: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), ActionCallback {

    override fun invoke() {
        when (caseId) {
            // Makes the same choice as InsufficientFundsViewModel.onPayClick, but builds the
            // requests through paymentMethodRequest and WalletNavigation, each with a wrapped
            // dispatch function added.
            0 -> {
                val viewModel = receiver as InsufficientFundsViewModel
                val args: InsufficientFundsArgs = viewModel.args
                val openPaymentMethod = args.openPaymentMethod
                val navigator = viewModel.navigator
                if (openPaymentMethod) {
                    navigator.navigate(
                        paymentMethodRequest(
                            PaymentMethodArgs(args.amount, args.paymentMethodId, true, true),
                            SettingsFlowSource.wrapDispatch(DispatchFunction(8))
                        )
                    )
                } else {
                    navigator.navigate(
                        WalletNavigation.walletDestination(
                            WalletArgs(args.amount, true),
                            SettingsFlowSource.wrapDispatch(DispatchFunction(9))
                        )
                    )
                }
            }

            // Returns to homeRoute with the flag false and delivers NoResult under the end-ride
            // result key, the same values onEndRideClick uses.
            1 -> {
                val viewModel = receiver as InsufficientFundsViewModel
                viewModel.navigator.navigate(
                    NavRoute(
                        "homeRoute",
                        false,
                        NavigationResult(
                            "InsufficientFundsEndRideNavigationResult",
                            null,
                            NoResult
                        )
                    )
                )
            }

            // Leaves the insufficient-funds screen by its route pattern with the flag true, the
            // same route and flag as onDismissClick.
            2 -> {
                (receiver as InsufficientFundsViewModel).navigator.navigate(
                    NavRoute(
                        "insufficientFundsRoute/{argumentPlaceholder}",
                        true
                    )
                )
            }

            // As in the other closing cases, the route is passed as the pattern with the literal
            // {argumentPlaceholder}, not with a filled-in argument.
            3 -> {
                (receiver as NorriRiaInfoViewModel).navigator.navigate(
                    NavRoute(
                        "norriRiaInfoRoute/{argumentPlaceholder}",
                        true
                    )
                )
            }

            // Ids 4 and 5 both close the legal documents screen in the same way.
            5, 4 -> {
                (receiver as LegalDocsViewModel).navigator.navigate(
                    NavRoute(
                        "legalDocsRoute",
                        true
                    )
                )
            }

            // Builds a new list rather than changing items in place, and inserts selectedPlace
            // after the first entry, so items [A, B] become [A, selected, B]. Index 1 needs at
            // least one existing item; on an empty list ArrayList.add throws
            // IndexOutOfBoundsException.
            6 -> {
                val viewModel = receiver as PlaceSearchViewModel
                val collection = viewModel.items as Collection<*>
                val mutableList = ArrayList<Any?>(collection)
                mutableList.add(1, viewModel.selectedPlace)

                // Assigning inside a mutable snapshot applies the new list to Compose state as one
                // change when the block ends.
                Snapshot.withMutableSnapshot {
                    viewModel.items = mutableList
                }

                // A new PlaceListItem goes into listItems at the same index 1 as the inserted
                // place.
                viewModel.listItems.add(
                    1,
                    PlaceListItem(InputValue())
                )
            }

            // Cases 7 and 8 only launch the dialog's primary or secondary job in viewModelScope;
            // invoke returns before that work runs.
            7 -> {
                val viewModel = receiver as DialogViewModel
                val viewModelScope: CoroutineScope =
                    viewModel.viewModelScope
                viewModelScope.launch(block = DialogPrimaryJob(viewModel, null))
            }

            8 -> {
                val viewModel = receiver as DialogViewModel
                val viewModelScope: CoroutineScope =
                    viewModel.viewModelScope
                viewModelScope.launch(block = DialogSecondaryJob(viewModel, null))
            }

            // When hasPages is true and there are 3 pages, lastPage is 2. A currentPage of 0 or 1
            // takes the MultiCaseLambda update, while currentPage 2 sets result to 1 before its
            // own state update. Without pages, it leaves the tutorialRoute pattern.
            9 -> {
                val viewModel = receiver as ChatViewModel
                val value = viewModel.stateHolder.state.value as ChatState
                if (value.hasPages) {
                    val lastPage = value.pages.size - 1
                    if (value.currentPage < lastPage) {
                        viewModel.updateState(MultiCaseLambda(24, value))
                    } else {
                        viewModel.result.value = 1
                        viewModel.updateState(ChatStateUpdate(viewModel, 1))
                    }
                } else {
                    CaptureErrorBlock.navigateRoute(
                        "tutorialRoute/{argumentPlaceholder}",
                        true,
                        null,
                        12,
                        viewModel.navigator
                    )
                }
            }

            // Leaves the tutorial route unconditionally, with the same arguments as the no-pages
            // branch of case 9.
            10 -> {
                CaptureErrorBlock.navigateRoute(
                    "tutorialRoute/{argumentPlaceholder}",
                    true,
                    null,
                    12,
                    (receiver as ChatViewModel).navigator
                )
            }

            // Posts a null event to the chat list's events.
            11 -> {
                (receiver as ChatListViewModel).events.post(null)
            }

            12 -> {
                (receiver as WalletViewModel).navigator.navigate(
                    NavRoute(
                        "walletRoute/{argumentPlaceholder}",
                        true
                    )
                )
            }

            // The action is set before the job is launched, so WalletState.Debt is already in
            // place when PayDebtJob starts; case 16 does the same with TopUp and TopUpJob.
            13 -> {
                val viewModel = receiver as WalletViewModel
                Snapshot.withMutableSnapshot {
                    viewModel.action = WalletState.Debt
                }
                val viewModelScope: CoroutineScope =
                    viewModel.viewModelScope
                viewModelScope.launch(block = PayDebtJob(viewModel, null))
            }

            14 -> {
                val viewModel = receiver as WalletViewModel
                val viewModelScope: CoroutineScope =
                    viewModel.viewModelScope
                viewModelScope.launch(block = WalletRefreshJob(viewModel, null))
            }

            // Only amount and fromInsufficientFunds carry over from the wallet's args; the other
            // PaymentMethodArgs parameters keep their defaults.
            15 -> {
                val viewModel = receiver as WalletViewModel
                val args = viewModel.args
                val request = paymentMethodRequestFor(
                    PaymentMethodArgs(
                        args.amount,
                        fromInsufficientFunds = args.fromInsufficientFunds
                    )
                )
                viewModel.navigator.navigate(request)
            }

            16 -> {
                val viewModel = receiver as WalletViewModel
                Snapshot.withMutableSnapshot {
                    viewModel.action = WalletState.TopUp
                }
                val viewModelScope: CoroutineScope =
                    viewModel.viewModelScope
                viewModelScope.launch(block = TopUpJob(viewModel, null))
            }

            // Ids 17 and 18 leave the web payment route pattern through
            // CaptureErrorBlock.navigateRoute, with the same arguments that cases 9 and 10 use.
            18, 17 -> {
                CaptureErrorBlock.navigateRoute(
                    "webPaymentRoute/{argumentPlaceholder}",
                    true,
                    null,
                    12,
                    (receiver as WebPaymentViewModel).navigator
                )
            }

            // Cases 19 to 22 change web payment state in place; none of them navigates.
            19 -> {
                (receiver as WebPaymentViewModel).updateState(WebPaymentAction(0))
            }

            20 -> {
                (receiver as WebPaymentViewModel).reload()
            }

            21 -> {
                (receiver as WebPaymentViewModel).updateState(StateLambda(29))
            }

            22 -> {
                (receiver as WebPaymentViewModel).updateState(WebPaymentAction(1))
            }

            // A returnRoute in the args takes precedence. Only when it is null does the screen pop
            // its own route pattern, with true under WebPaymentCardAddedNavigationResult.
            23 -> {
                val viewModel = receiver as WebPaymentViewModel
                val returnRoute = viewModel.args.returnRoute
                if (returnRoute != null) {
                    CaptureErrorBlock.navigateRoute(
                        returnRoute,
                        true,
                        null,
                        12,
                        viewModel.navigator
                    )
                } else {
                    val navigator = viewModel.navigator
                    navigator.navigate(
                        NavRoute(
                            "webPaymentRoute/{argumentPlaceholder}",
                            true,
                            NavigationResult(
                                "WebPaymentCardAddedNavigationResult",
                                null,
                                true
                            )
                        )
                    )
                }
            }

            // Cases 24 and 26 both call navigateWithResult, while case 25 pops the add-card route
            // with an AddPaymentCardResult that holds args.cardId.
            24 -> {
                (receiver as AddPaymentCardViewModel).navigateWithResult()
            }

            25 -> {
                val viewModel = receiver as AddPaymentCardViewModel
                viewModel.navigator.navigate(
                    NavRoute(
                        "addPaymentCardRoute/{argumentPlaceholder}",
                        true,
                        NavigationResult(
                            "AddPaymentCardNavigationResult",
                            null,
                            AddPaymentCardResult(
                                viewModel.args.cardId
                            )
                        )
                    )
                )
            }

            26 -> {
                (receiver as AddPaymentCardViewModel).navigateWithResult()
            }

            28, 27 -> {
                (receiver as PaymentCardAddedViewModel).navigateWithResult()
            }

            else -> {
                (receiver as RouteViewModel).navigator.navigate(
                    NavRoute("wrongEmailRoute", true)
                )
            }
        }
    }
}
