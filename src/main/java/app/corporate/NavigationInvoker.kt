/*
 * Runs one screen action on a receiver. The integer case picks the action and the receiver is cast
 * to the view model type that action expects. Each call to invoke runs exactly one when branch.
 * Most branches navigate through the receiver's navigator, go back, or start a request through
 * requestRunner, with handlers that each hold the receiver. The payment sheet branch reads the
 * receiver's state, args and saved state, then picks one of four launch argument types. Every
 * branch casts first, so a mismatched index and receiver throws ClassCastException before anything
 * else happens.
 */
package app.corporate

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import com.squareup.moshi.Moshi
import common.BaseError
import common.BaseLoading
import common.BaseRequest
import common.BaseSuccess
import common.ViewModelBase
import app.ui.payments.CorporateAccountsViewModel
import deleteaccount.DeleteAccountError
import deleteaccount.DeleteAccountLoading
import deleteaccount.DeleteAccountRequest
import deleteaccount.DeleteAccountSuccess
import deleteaccount.DeleteAccountViewModel
import deletecorporateaccount.DeleteCorporateAccountError
import deletecorporateaccount.DeleteCorporateAccountLoading
import deletecorporateaccount.DeleteCorporateAccountRequest
import deletecorporateaccount.DeleteCorporateAccountSuccess
import corporate.account.DeleteCorporateAccountViewModel
import destinations.CorporateAccountDestination
import destinations.PaymentMethodDestination
import app.payment2.SupportRoutes
import app.corporate.SupportViewModel
import corporate.account.EnableLoadingAction
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import loyalty.LoyaltyViewModel
import loyaltytoggle.LoyaltyToggleViewModel
import navigation.NavResult
import navigation.NavRoute
import navigation.RideEndRequest
import paymentargs.PaymentSheetArgsA
import paymentargs.PaymentSheetArgsB
import paymentargs.PaymentSheetArgsC
import paymentargs.PaymentSheetArgsD
import paymentmethod.PaymentMethodPayment
import paymentmethod.PaymentMethodViewModel
import app.corporate.PaymentMethodProvider
import app.payment.ui.PaymentSheetOnLaunch
import app.corporate.PaymentSheetViewModel
import promocode.PromoCodeError
import promocode.PromoCodeLoading
import promocode.PromoCodeRequest
import promocode.PromoCodeSuccess
import promocode.PromoCodeViewModel
import tormevan.app.ui.screens.corporateaccount.CorporateAccountArgs
import tormevan.app.ui.screens.corporateaccountdelete.DeleteCorporateAccountArgs
import tormevan.app.ui.screens.paymentmethod.PaymentMethodArgs
import tormevan.rider.feature.support.SupportArgs
import app.ridehistory.RideHistoryListViewModel
import ridehistorydetails.RideHistoryDetailsViewModel
import savecardcost.SaveCardCostResult
import savecardcost.SaveCardCostViewModel
import sharepromocode.ScreenActions
import java.net.URLEncoder

/** Runs one of several bound screen actions, selected by [caseIndex], on [receiver]. */
internal class NavigationInvoker(private val caseIndex: Int, private val receiver: Any) : () -> Unit {
    /**
     * Takes no parameters and returns Unit, so everything it acts on comes from the two
     * constructor fields. Invoking the same instance again reruns the same branch against the same
     * receiver.
     */
    override fun invoke() {
        // Cases are grouped by receiver type: 0–3 CorporateAccountViewModel, 4–6 ViewModelBase,
        // 7–9 DeleteCorporateAccountViewModel, 10 RideHistoryDetailsViewModel, 11–12
        // CorporateAccountsViewModel, 13–14 RideHistoryListViewModel, 15 LoyaltyViewModel, 16
        // LoyaltyToggleViewModel, 17–19 DeleteAccountViewModel, 20 ScreenActions, 21–23
        // PromoCodeViewModel, 24–26 SaveCardCostViewModel, 27 PaymentMethodViewModel, 28
        // PaymentSheetViewModel, and every other value SupportViewModel.
        when(caseIndex) {
            0-> {
                val obj = receiver as CorporateAccountViewModel
                // The route pattern is passed with its placeholder left unfilled, unlike case 3,
                // which substitutes serialized arguments into the same kind of pattern.
                obj.navigator.navigate(NavRoute("corporateAccountRoute/{argumentPlaceholder}", true))
            }
            1-> {
                val obj = receiver as CorporateAccountViewModel
                // The login token from this screen's args is forwarded unchanged, and
                // isForCorporateAccount is set to true for the payment method screen.
                val a = obj.args.loginToken
                obj.navigator.navigate(PaymentMethodDestination.direction(PaymentMethodArgs(a, isForCorporateAccount=true)))
            }
            2-> {
                val obj = receiver as CorporateAccountViewModel
                val value = obj.selectedPaymentMethod.value
                // The selection is read once, so the same value is both checked and sent. When it
                // equals the NO_PAYMENT_METHOD sentinel, the branch does nothing and shows no
                // error.
                if(value != CorporateAccountViewModel.NO_PAYMENT_METHOD) {
                    val a = obj.viewModelScope
                    // Runs in viewModelScope, so the request is cancelled along with that scope
                    // when the view model is cleared. This call passes an onFinished callback
                    // where the other request cases pass an error handler.
                    obj.requestRunner.launchRequest(
                        a,
                        CorporatePaymentMethodLoading(obj, null),
                        CorporatePaymentMethodRequest(obj, value, null),
                        CorporatePaymentMethodSuccess(obj, null),
                        onFinished = CorporateAccountCallback(obj, 1)
                    )
                }
            }
            3-> {
                val obj = receiver as CorporateAccountViewModel
                // A corporate account id is required here. When it is null, the non-null assertion
                // throws NullPointerException before anything is serialized or navigated.
                val b = obj.args.corporateAccountId!!
                val args = DeleteCorporateAccountArgs(b)
                // A Moshi instance is built on each call and serializes the args into JSON. The
                // replacements below must run with '%' first. A '+' in the JSON becomes "%2B",
                // which URLEncoder then turns into "%252B". Reversing the order would also escape
                // the '%' that "%2B" introduces.
                val json = Moshi.Builder().build().adapter(DeleteCorporateAccountArgs::class.java).toJson(args)
                // The JSON argument is escaped before URL encoding so that '%' and '+' survive decoding
                val a = "deleteCorporateAccountRoute/{argumentPlaceholder}".replace(
                    "{argumentPlaceholder}",
                    URLEncoder.encode(json.replace("%", "%25").replace("+", "%2B"), "utf-8")
                )
                // With launchSingleTop, navigating while this destination is already on top of the
                // back stack does not push a second copy.
                val d = NavOptions.Builder().setLaunchSingleTop(true).build()
                // Unlike the NavRoute cases, this call carries the already-filled route together
                // with the options built above.
                obj.navigator.navigate(RideEndRequest(a, d, null))
            }
            4-> {
                // Casting to ViewModelBase accepts any subclass, because only navigateBack from
                // the base type is used.
                val obj = receiver as ViewModelBase
                obj.navigateBack()
            }
            5-> {
                val obj = receiver as ViewModelBase
                val a = obj.viewModelScope
                // Uses the generic Base handlers, each holding obj. The request runs in obj's own
                // viewModelScope.
                obj.requestRunner.launchRequest(a, BaseLoading(obj, null), BaseRequest(obj, null), BaseSuccess(obj, null), BaseError(obj, null))
            }
            6-> {
                val obj = receiver as ViewModelBase
                obj.navigateBack()
            }
            7-> {
                val obj = receiver as DeleteCorporateAccountViewModel
                obj.navigator.navigate(NavRoute("deleteCorporateAccountRoute/{argumentPlaceholder}", true))
            }
            8-> {
                val obj = receiver as DeleteCorporateAccountViewModel
                val a = obj.viewModelScope
                // Starts the corporate account deletion request. Its loading, request, success and
                // error handlers each hold the same view model.
                obj.requestRunner.launchRequest(
                    a,
                    DeleteCorporateAccountLoading(obj, null),
                    DeleteCorporateAccountRequest(obj, null),
                    DeleteCorporateAccountSuccess(obj, null),
                    DeleteCorporateAccountError(obj, null)
                )
            }
            9-> {
                val obj = receiver as DeleteCorporateAccountViewModel
                obj.navigator.navigate(NavRoute("deleteCorporateAccountRoute/{argumentPlaceholder}", true))
            }
            10-> {
                val obj = receiver as RideHistoryDetailsViewModel
                obj.navigator.navigate(NavRoute("rideHistoryDetailsRoute/{argumentPlaceholder}", true))
            }
            11-> {
                val obj = receiver as CorporateAccountsViewModel
                obj.navigator.navigate(NavRoute("corporateAccountsRoute/{argumentPlaceholder}", true))
            }
            12-> {
                val obj = receiver as CorporateAccountsViewModel
                val a = obj.args.loginToken
                // Builds the destination from args that carry only the login token. The
                // destination's direction function produces the route.
                obj.navigator.navigate(CorporateAccountDestination.direction(CorporateAccountArgs(a)))
            }
            13-> {
                val obj = receiver as RideHistoryListViewModel
                // The only NavRoute here built with just a route and no flag.
                obj.navigator.navigate(NavRoute("homeRoute"))
            }
            14-> {
                val obj = receiver as RideHistoryListViewModel
                obj.navigator.navigate(NavRoute("rideHistoryListRoute/{argumentPlaceholder}", true))
            }
            15-> {
                val obj = receiver as LoyaltyViewModel
                obj.navigator.navigate(NavRoute("loyaltyRoute", true))
            }
            16-> {
                val obj = receiver as LoyaltyToggleViewModel
                // update applies the copy as an atomic read-modify-write on the state flow, so
                // isChecked flips relative to its current value even if another update races with
                // it.
                obj.state.update { it.copy(isChecked = !it.isChecked) }
                // The event is tracked only the first time the option is switched on
                if(obj.state.value.isChecked && !obj.toggleEventTracked) {
                    // The flag is set before tracking. In an on, off, on sequence, only the first
                    // switch to on is tracked, because the flag is already true on the second.
                    obj.toggleEventTracked = true
                    obj.eventTracker.track(EnableLoadingAction.TOGGLED_ON, null)
                }
            }
            17-> {
                val obj = receiver as DeleteAccountViewModel
                obj.navigator.navigate(NavRoute("deleteAccountRoute", true))
            }
            18-> {
                val obj = receiver as DeleteAccountViewModel
                val a = obj.viewModelScope
                obj.requestRunner.launchRequest(
                    a,
                    DeleteAccountLoading(obj, null),
                    DeleteAccountRequest(obj, null),
                    DeleteAccountSuccess(obj, null),
                    DeleteAccountError(obj, null)
                )
            }
            19-> {
                val obj = receiver as DeleteAccountViewModel
                obj.navigator.navigate(NavRoute("deleteAccountRoute", true))
            }
            20-> {
                val obj = receiver as ScreenActions
                obj.navigator.navigate(NavRoute("sharePromoCodeRoute", true))
            }
            21-> {
                val obj = receiver as PromoCodeViewModel
                obj.navigateBack()
            }
            22-> {
                val obj = receiver as PromoCodeViewModel
                val a = obj.viewModelScope
                // Starts the promo code request in the view model's scope with the four promo code
                // handlers.
                obj.requestRunner.launchRequest(a, PromoCodeLoading(obj, null), PromoCodeRequest(obj, null), PromoCodeSuccess(obj, null), PromoCodeError(obj, null))
            }
            23-> {
                val obj = receiver as PromoCodeViewModel
                obj.navigateBack()
            }
            24-> {
                val obj = receiver as SaveCardCostViewModel
                obj.navigateBack()
            }
            25-> {
                val obj = receiver as SaveCardCostViewModel
                val saveCardCostArgs = obj.args
                val amount = saveCardCostArgs.amount
                val currency = saveCardCostArgs.currency
                val string = saveCardCostArgs.formattedAmount
                // The constructor takes currency, formatted amount, then amount, which is not the
                // order the fields are read above.
                val saveCardCostResult = SaveCardCostResult(currency, string, amount)
                // The result is wrapped under the "SaveCardCostNavigationResult" key and handed to
                // the navigator with the route in the same call.
                val navResult = NavResult("SaveCardCostNavigationResult", null, saveCardCostResult)
                obj.navigator.navigate(NavRoute("saveCardCostRoute/{argumentPlaceholder}", true, navResult))
            }
            26-> {
                val obj = receiver as SaveCardCostViewModel
                obj.navigateBack()
            }
            27-> {
                val obj = receiver as PaymentMethodViewModel
                val createParams = obj.state.value.paymentMethodCreateParams
                // When the state has no create params, the branch only logs an error and starts no
                // payment.
                if(createParams == null) {
                    obj.logger.error("PaymentMethodViewModel: onPayClicked without paymentMethodCreateParams", null)
                } else {
                    // PaymentMethodPayment runs as the coroutine block with the non-null params
                    // from this one state snapshot, so later state changes do not affect the
                    // params it holds.
                    obj.viewModelScope.launch(block = PaymentMethodPayment(obj, createParams, null))
                }
            }
            28-> {
                val obj = receiver as PaymentSheetViewModel
                // Once a result is present, invoking again does nothing, not even setting the
                // processing flag.
                if(obj.uiState.value.result == null) {
                    // Processing is marked before the launch check, so it is set even when
                    // has_launched is already true and nothing new is launched.
                    obj.mutableUiState.update { it.copy(isProcessing = true) }
                    val args = obj.args
                    val str = args.paymentClientSecret
                    val savedStateHandle = obj.savedStateHandle
                    // The sheet is launched only once per saved state
                    if(savedStateHandle.get<Boolean>("has_launched") != true) {
                        // The flag is written before any launch, and even when no launcher or no
                        // secret is present. After that, later calls and a view model recreated
                        // with the same SavedStateHandle skip launching.
                        savedStateHandle.set("has_launched", true)
                        val keyProvider = obj.keyProvider
                        val isGooglePay = args.isGooglePay
                        val useCustomProvider = args.useCustomProvider
                        val configurationProvider = obj.configurationProvider
                        // The payment client secret takes priority, and the setup secret is only
                        // consulted when it is null. The four argument types map as follows: A is
                        // payment secret with Google Pay, B is payment secret without, C is setup
                        // secret with Google Pay, and D is setup secret without. When both secrets
                        // are null, nothing is launched.
                        if(str != null) {
                            // A custom provider is built from the key supplier and the view
                            // model's payment method options. Otherwise the view model's default
                            // provider is used. The setup path below makes the same choice.
                            val paymentMethodProvider = if(useCustomProvider) {
                                PaymentMethodProvider(keyProvider.supplier(), obj.paymentMethodOptions())
                            } else {
                                obj.defaultPaymentMethodProvider()
                            }
                            // This launch event is emitted only on the payment-secret path, before
                            // the launcher null check, so it is emitted even when no launcher is
                            // present.
                            obj.launchEvents.tryEmit(PaymentSheetOnLaunch)
                            if(isGooglePay) {
                                val launcher = obj.paymentLauncher
                                // With no launcher, nothing is launched and nothing is reported.
                                if(launcher != null) {
                                    // Both apiKey and accountId are read from
                                    // configurationProvider through get().
                                    val configuration = configurationProvider.get()
                                    val accountConfiguration = configurationProvider.get()
                                    val apiKey = configuration.apiKey
                                    val accountId = accountConfiguration.accountId
                                    // Launcher variants differ only in the flag passed to the arguments
                                    when(launcher.type) {
                                        // Launcher type 0 passes false as the flag, and any other
                                        // type passes true. The surrounding arguments are the same
                                        // in both branches.
                                        0 -> {
                                            val code = launcher.code
                                            val tag = launcher.tag
                                            // Google Pay with a payment secret uses
                                            // PaymentSheetArgsA, and the result of launch is not
                                            // read.
                                            val paymentSheetArgs = PaymentSheetArgsA(apiKey, accountId, str, paymentMethodProvider, false, code, tag)
                                            launcher.activityLauncher.launch(paymentSheetArgs, null)
                                        }
                                        else -> {
                                            val tag = launcher.tag
                                            val code = launcher.code
                                            launcher.activityLauncher.launch(PaymentSheetArgsA(apiKey, accountId, str, paymentMethodProvider, true, code, tag), null)
                                        }
                                    }
                                }
                            } else {
                                val launcher = obj.paymentLauncher
                                if(launcher != null) {
                                    val configuration = configurationProvider.get()
                                    val accountConfiguration = configurationProvider.get()
                                    val apiKey = configuration.apiKey
                                    val accountId = accountConfiguration.accountId
                                    when(launcher.type) {
                                        0 -> {
                                            val code = launcher.code
                                            val tag = launcher.tag
                                            // Without Google Pay, the payment secret path uses
                                            // PaymentSheetArgsB, with the same argument order as
                                            // A.
                                            val paymentSheetArgs = PaymentSheetArgsB(apiKey, accountId, str, paymentMethodProvider, false, code, tag)
                                            launcher.activityLauncher.launch(paymentSheetArgs, null)
                                        }
                                        else -> {
                                            val tag = launcher.tag
                                            val code = launcher.code
                                            launcher.activityLauncher.launch(PaymentSheetArgsB(apiKey, accountId, str, paymentMethodProvider, true, code, tag), null)
                                        }
                                    }
                                }
                            }
                        } else {
                            val setupSecret = args.setupClientSecret
                            if(setupSecret != null) {
                                val paymentMethodProvider = if(useCustomProvider) {
                                    PaymentMethodProvider(keyProvider.supplier(), obj.paymentMethodOptions())
                                } else {
                                    obj.defaultPaymentMethodProvider()
                                }
                                if(isGooglePay) {
                                    val launcher = obj.paymentLauncher
                                    if(launcher != null) {
                                        val configuration = configurationProvider.get()
                                        val accountConfiguration = configurationProvider.get()
                                        val details = args.details
                                        // Amount and currency are null when details.amount is
                                        // missing. Amount is also null when its value is missing.
                                        val amount = details.amount?.value?.toInt()
                                        val currency = details.amount?.currency
                                        val reference = args.reference
                                        val apiKey = configuration.apiKey
                                        val accountId = accountConfiguration.accountId
                                        when(launcher.type) {
                                            0 -> {
                                                val tag = launcher.tag
                                                val code = launcher.code
                                                // PaymentSheetArgsC takes code before tag, while D
                                                // below takes tag before code. Only C receives the
                                                // amount and currency derived above. Here both
                                                // launcher types build identical arguments.
                                                val paymentSheetArgs = PaymentSheetArgsC(apiKey, accountId, paymentMethodProvider, code, tag, setupSecret, null, reference, amount, currency)
                                                launcher.activityLauncher.launch(paymentSheetArgs, null)
                                            }
                                            else -> {
                                                val tag = launcher.tag
                                                val code = launcher.code
                                                launcher.activityLauncher.launch(PaymentSheetArgsC(apiKey, accountId, paymentMethodProvider, code, tag, setupSecret, null, reference, amount, currency), null)
                                            }
                                        }
                                    }
                                } else {
                                    val launcher = obj.paymentLauncher
                                    if(launcher != null) {
                                        val configuration = configurationProvider.get()
                                        val accountConfiguration = configurationProvider.get()
                                        val reference = args.reference
                                        val apiKey = configuration.apiKey
                                        val accountId = accountConfiguration.accountId
                                        when(launcher.type) {
                                            0 -> {
                                                val tag = launcher.tag
                                                val code = launcher.code
                                                // PaymentSheetArgsD receives no amount or currency,
                                                // only the reference and setup secret.
                                                val paymentSheetArgs = PaymentSheetArgsD(apiKey, accountId, paymentMethodProvider, tag, code, setupSecret, null, reference)
                                                launcher.activityLauncher.launch(paymentSheetArgs, null)
                                            }
                                            else -> {
                                                val tag = launcher.tag
                                                val code = launcher.code
                                                launcher.activityLauncher.launch(PaymentSheetArgsD(apiKey, accountId, paymentMethodProvider, tag, code, setupSecret, null, reference), null)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else-> {
                // Reached for every index outside 0..28, including negative values.
                val obj = receiver as SupportViewModel
                val rideId = obj.args.rideId
                val string = obj.args.loginToken
                val supportArgs = SupportArgs(string, rideId)
                // The navigator gets a direction built from the login token and ride id taken from
                // this screen's args.
                obj.navigator.navigate(SupportRoutes.direction(supportArgs))
                // Logged after navigate returns, so if navigate throws, the event is not logged.
                obj.analytics.logEvent("SUPPORT_OPENED")
            }
        }
    }
}
