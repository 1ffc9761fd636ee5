/*
 * Routes a one-argument callback to one of many screen handlers, chosen by the integer selector
 * fixed at construction. Each branch casts the bound receiver and the argument to the types that
 * branch expects. It then writes view-model state, navigates, forwards to a listener, or starts
 * work through the receiver's request runner. A mismatch between selector, receiver and argument
 * types is not caught when the object is built; it throws ClassCastException at the first cast
 * when invoked. Whatever a branch produces is discarded, and every path that does not throw
 * returns Unit.
 */
package app.dispatch2

import accountlink.AccountLinkViewModel
import accountlink.BankLinkOutcome
import accountlink.LinkedAccountSummary
import accountlink.NewBankAccount
import accountlink.SavedPaymentMethod
import addoninfo.AddonCheckChange
import app.lambda.AddonInfoViewModel
import analyticsexecution.AnalyticsExecutor
import analyticsrequests.AnalyticsRequestFactory
import android.content.Intent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.viewModelScope
import banklink.BankCollectCanceled
import banklink.BankCollectCompleted
import banklink.BankCollectFailed
import banklink.BankCollectResult
import banklink.BankLinkCanceled
import banklink.BankLinkCompleted
import banklink.BankLinkFailed
import banklink.BankLinkResult
import base.launchAfterDelay
import builders.dialogRoute
import builders.linkFailureResult
import buttons.ButtonStatus
import callbacks.ConfirmationCallback
import cardform.CardFormViewModel
import checkout.CheckoutViewModel
import codesubmit.CodeSubmitViewModel
import com.stripe.android.networking.PaymentAnalyticsEvent
import com.stripe.android.paymentsheet.model.PaymentSelection
import com.stripe.android.view.PaymentAuthWebViewActivity
import com.stripe.android.view.ShippingInfoWidget
import corporate.CorporateAccountViewModel
import crashreporting.CrashReporter
import debugging.DebugLog
import errorreporting.FailureEvent
import errorreporting.FailureParams
import formvalues.FormValues
import helpers.corporateAccountRoute
import helpers.paymentFailureOf
import helpers.toLatLng
import inputform.InputFormViewModel
import json.JsonMapper
import json.JsonMapperBuilder
import keyprovider.publishableKeyOf
import kotlin.jvm.internal.FunctionReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import launchresult.CanceledResult
import launchresult.CompletedResult
import launchresult.FailedResult
import launchresult.LaunchCanceled
import launchresult.LaunchCompleted
import launchresult.LaunchFailed
import launchresult.LaunchResult
import launchresult.LaunchResultHandler
import linkauth.LinkAccountReady
import linkauth.LinkAuthCanceled
import linkauth.LinkAuthFailed
import linkauth.LinkAuthResult
import linkauth.LinkAuthenticated
import linkauth.PaymentMethodObtained
import logging.NoOpLogger
import loyalty.LoyaltyLoaded
import loyalty.LoyaltyViewModel
import navigation.NavigationCommand
import navigation.SnackbarMessage
import navoptions.RouteOptions
import paymentflow.ConfirmationOutcome
import paymentflow.EventRelay
import paymentflow.LinkAuthHandler
import paymentflow.LinkSelectionResult
import paymentflow.PaymentOptionItem
import paymentmethods.BankAccountDetails
import paymentmethods.LinkedBankDetails
import paymentui.ButtonState
import paymentui.toPaymentParams
import photocapture.PhotoCaptureViewModel
import photogallery.PhotoGalleryViewModel
import photopicker.PhotoPickerViewModel
import relay.RelayEvent
import reportdamage.AddPhotoClicked
import reportdamage.CommentChanged
import reportdamage.OpenReportDamage
import reportdamage.ProblemSelected
import reportdamage.RemovePhotoClicked
import reportdamage.ReportDamageEvent
import app.damage.ReportDamageViewModel
import reportdamage.SubmitClicked
import requests.launchRequest
import resources.textResource
import ridehistory.RideHistoryViewModel
import tormevan.app.ui.screens.addoninfo.AddonInfoArgs
import tormevan.app.ui.screens.corporateaccount.CorporateAccountArgs
import tormevan.app.ui.screens.reportdamagephoto.ReportDamagePhotoArgs
import tormevan.app.ui.screens.ridehistorydetails.RideHistoryDetailsArgs
import tormevan.core.data.DialogIcon
import tormevan.core.ui.screens.apierror.DialogArgs
import routing.navigateToRoute
import sheet.SheetViewModel
import shipping.ShippingInfoField
import text.DisplayText
import textentry.TextEntryViewModel
import textfield.TextFieldViewModel
import java.io.File
import java.net.URLEncoder

/**
 * Bound function reference shared by several screens; [selector] picks which receiver
 * and which handler the call is routed to.
 */
class DispatchFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val selector: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * Selectors 0 through 28 have their own branches. Any other value, negative ones included,
     * falls into the final else branch, which casts the receiver to SheetViewModel. An unexpected
     * selector therefore fails on those casts rather than being rejected here.
     */
    override fun invoke(arg: Any?): Any? {
        when (selector) {
            0 -> {
                val event = arg as ActionEvent
                val viewModel = receiver as ActionViewModel
                // The four lambdas are passed in this order: start hook, the action itself, the
                // completion handler that receives the same event, and the finish hook. How they
                // are sequenced and what happens on failure is decided by launchRequest.
                viewModel.requestRunner.launchRequest(
                    viewModel.viewModelScope,
                    { viewModel.onRequestStarted() },
                    { viewModel.performAction(event) },
                    { viewModel.onActionCompleted(event) },
                    { viewModel.onRequestFinished() }
                )
            }
            1 -> {
                val checked = arg as Boolean
                val viewModel = receiver as AddonInfoViewModel
                val args: AddonInfoArgs = viewModel.args
                // The change pairs the add-on id and vehicle id from the screen args with the new
                // checked flag.
                val change = AddonCheckChange(args.addon.id, args.vehicleId, checked)
                // The change is posted under a fixed string key, so the screen that reads it must
                // use the identical key. The local flag is only written after this call.
                viewModel.navigator.navigateBackWithResult("AddonInfoNavigationCheckChangeResult", null, change)
                // Writing inside a mutable snapshot applies the isChecked change to Compose
                // snapshot state in one step when the block ends.
                Snapshot.withMutableSnapshot {
                    viewModel.isChecked = checked
                }
            }
            2 -> {
                (receiver as TextEntryViewModel).onTextChanged(arg as String)
            }
            3 -> {
                val result = arg as LaunchResult
                val handler = receiver as LaunchResultHandler
                val callback = handler.callback
                // Each launcher-specific outcome is translated into the matching callback result,
                // and a failure carries its error along. Any LaunchResult subtype not listed
                // throws NoWhenBranchMatchedException.
                when (result) {
                    is LaunchCompleted -> callback.onResult(CompletedResult)
                    is LaunchFailed -> callback.onResult(FailedResult(result.error))
                    is LaunchCanceled -> callback.onResult(CanceledResult)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            4 -> {
                (receiver as EventRelay).listener.onEvent(arg as RelayEvent)
            }
            5 -> {
                val result = arg as LinkAuthResult
                val handler = receiver as LinkAuthHandler
                // A cancel is ignored: the handler is neither finished nor sent a selection. A
                // PaymentMethodObtained result is not a success here; it finishes the handler with
                // a failure wrapping an IllegalStateException.
                when (result) {
                    is LinkAuthCanceled -> Unit
                    is LinkAuthFailed -> handler.finish(linkFailureResult(result.error))
                    is LinkAuthenticated -> {
                        val selectionResults = handler.selectionResults
                        // Account details are passed only when the account is a LinkAccountReady;
                        // for any other account type the Link selection is built with null
                        // details.
                        val account = result.account as? LinkAccountReady
                        val details = account?.details
                        val link = PaymentSelection.Link(false, details, result.snapshot)
                        // The payment-methods provider is invoked at this moment, so the emitted
                        // result holds whatever it returns at authentication time.
                        val paymentMethods = handler.linkConfiguration.accountStore.paymentMethodsProvider.invoke()
                        // tryEmit does not suspend, and its boolean result is not checked.
                        selectionResults.tryEmit(LinkSelectionResult(link, paymentMethods))
                    }
                    is PaymentMethodObtained -> handler.finish(
                        linkFailureResult(IllegalStateException("PaymentMethodObtained is not expected from authentication only Link flows"))
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            6 -> {
                (receiver as ConfirmationCallback).onConfirmation(arg as ConfirmationOutcome)
            }
            7 -> {
                (receiver as CheckoutViewModel).updateSelection(arg as PaymentSelection)
            }
            8 -> {
                (receiver as TextFieldViewModel).text.value = arg as String
            }
            9 -> {
                val event = arg as ReportDamageEvent
                val viewModel = receiver as ReportDamageViewModel
                val navigator = viewModel.navigator
                when (event) {
                    is OpenReportDamage -> {
                        navigateToRoute("reportDamageRoute/{argumentPlaceholder}", true, null, 12, navigator)
                    }
                    is ProblemSelected -> {
                        viewModel.selectedProblemState.value = event.problemId
                    }
                    is CommentChanged -> {
                        viewModel.comment.set(event.text)
                    }
                    is AddPhotoClicked -> {
                        // The flag passed to the photo screen is true when no slot holds a photo.
                        // For example, [null, fileA] yields fileA and the flag false, while [null,
                        // null] or an empty list yields the flag true.
                        val firstPhoto = viewModel.photos.value.firstOrNull { it != null }
                        val args = ReportDamagePhotoArgs(firstPhoto == null)
                        // The args are serialized to JSON so they can travel inside the route
                        // string.
                        val json = JsonMapper(JsonMapperBuilder(0)).adapter(ReportDamagePhotoArgs::class.java).toJson(args)
                        // "%" is escaped before "+"; reversing the order would turn the "%" of
                        // "%2B" into "%252B". URLEncoder then encodes the whole text again. For
                        // example, the JSON text {"a":"1+2%"} first becomes {"a":"1%2B2%25"} and
                        // then %7B%22a%22%3A%221%252B2%2525%22%7D.
                        val route = "reportDamagePhotoRoute/{argumentPlaceholder}".replace(
                            "{argumentPlaceholder}",
                            URLEncoder.encode(json.replace("%", "%25").replace("+", "%2B"), "utf-8")
                        )
                        // These option values are the same as those used for the ride-history
                        // route below.
                        val options = RouteOptions(true, false, -1, false, false, -1, -1, -1, -1)
                        navigator.navigate(NavigationCommand(route, options, null))
                    }
                    is SubmitClicked -> {
                        // With no problem selected, Submit does nothing and no message is shown.
                        val problemId = viewModel.selectedProblem.value
                        if (problemId != null) {
                            val location = viewModel.locationTracker.location.value
                            // Location is optional: when the tracker has no value, the report is
                            // submitted with a null position.
                            val latLng = if (location != null) toLatLng(location) else null
                            viewModel.requestRunner.launchRequest(
                                viewModel.viewModelScope,
                                { viewModel.onSubmitStarted() },
                                { viewModel.submitReport(problemId, latLng) },
                                { viewModel.onReportSubmitted() },
                                { viewModel.onSubmitFinished() }
                            )
                        }
                    }
                    is RemovePhotoClicked -> {
                        // The removed slot is set to null instead of being dropped, so the list
                        // keeps its size and other photos keep their indices. For example, [a, b,
                        // c] with index 1 gives [a, null, c]. An index outside the list leaves
                        // every entry as it was.
                        val photos = viewModel.photos.value.mapIndexed { index, file ->
                            if (index == event.index) null else file
                        }
                        viewModel.photosState.value = photos
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            10 -> {
                val text = arg as String
                val viewModel = receiver as InputFormViewModel
                // As in the add-on branch, the write goes through a mutable snapshot so Compose
                // state changes in one step.
                Snapshot.withMutableSnapshot {
                    viewModel.inputText = text
                }
            }
            11 -> {
                (receiver as PhotoCaptureViewModel).capturedPhoto.value = File(arg as String)
            }
            // Capture errors are logged, reported to the crash reporter, and shown to the user as
            // the translated general error message. The photo-gallery error branch below does the
            // same with a different receiver type.
            12 -> {
                val exception = arg as Exception
                val viewModel = receiver as PhotoCaptureViewModel
                DebugLog.e()
                CrashReporter.getInstance().recordException(exception)
                val message = viewModel.translationRepository.translations().value.get("general.error.message")
                viewModel.snackbarHost.show(SnackbarMessage(message, 0))
            }
            13 -> {
                val code = arg as String
                val viewModel = receiver as CodeSubmitViewModel
                // Unlike the request branches above, this one has no finish hook. Instead the
                // error lambda receives the failure and passes it to onCodeRejected.
                viewModel.requestRunner.launchRequest(
                    viewModel.viewModelScope,
                    { viewModel.onSubmitStarted() },
                    { viewModel.submitCode(code) },
                    { viewModel.onCodeAccepted() },
                    onError = { viewModel.onCodeRejected(it) }
                )
            }
            14 -> {
                (receiver as PaymentAuthWebViewActivity).startActivity(arg as Intent)
            }
            15 -> {
                // A null argument means the web view finished without error. Only a non-null
                // Throwable takes the failure path.
                val error = arg as Throwable?
                val activity = receiver as PaymentAuthWebViewActivity
                if (error != null) {
                    val applicationContext = activity.applicationContext
                    val appContext = applicationContext.applicationContext
                    // On failure a fresh executor and request factory are built for the failure
                    // event, with the publishable key read lazily through the lambda. A second
                    // event, the challenge error, goes through the executor held by the activity's
                    // view model, so two analytics events are sent.
                    val analyticsExecutor = AnalyticsExecutor(NoOpLogger.instance, Dispatchers.IO)
                    val requestFactory = AnalyticsRequestFactory(appContext, { publishableKeyOf(appContext) }, emptySet())
                    analyticsExecutor.execute(
                        requestFactory.createRequest(
                            FailureEvent.AUTH_WEB_VIEW_FAILURE,
                            FailureParams.of(paymentFailureOf(error)).plus(emptyMap())
                        )
                    )
                    val viewModel = activity.w()
                    viewModel.analyticsExecutor.execute(
                        viewModel.requestFactory.createPaymentRequest(PaymentAnalyticsEvent.Auth3ds1ChallengeError)
                    )
                    // The current result is copied with the outcome, the failure built from the
                    // error and canCancelSource overridden; every other field is kept.
                    val authResult = activity.w().currentResult()
                        .copy(outcome = 2, failure = paymentFailureOf(error), canCancelSource = true)
                    // -1 equals Activity.RESULT_OK, so the error travels in the result bundle
                    // rather than in the result code.
                    activity.setResult(-1, Intent().putExtras(authResult.toBundle()))
                } else {
                    val viewModel = activity.w()
                    viewModel.analyticsExecutor.execute(
                        viewModel.requestFactory.createPaymentRequest(PaymentAnalyticsEvent.Auth3ds1ChallengeComplete)
                    )
                }
                // The activity finishes on both paths. On failure the result is set before
                // finishing, so the caller receives it. On success no result is set here.
                activity.finish()
            }
            16 -> {
                (receiver as ShippingInfoWidget).c(arg as ShippingInfoField)
            }
            17 -> {
                // Any boxed Number is accepted and narrowed with toInt; a Long of 5 becomes 5,
                // while larger values are truncated.
                val invoiceId = (arg as Number).toInt()
                val viewModel = receiver as CorporateAccountViewModel
                // The route combines the account id from this screen's args with the tapped
                // invoice id.
                val route = corporateAccountRoute(CorporateAccountArgs(viewModel.args.accountId, invoiceId))
                viewModel.navigator.navigate(route)
            }
            18 -> {
                val rideId = (arg as Number).toInt()
                val viewModel = receiver as RideHistoryViewModel
                val args = RideHistoryDetailsArgs(rideId, viewModel.args.accountId)
                // The route is encoded exactly as the damage-photo route above: JSON, then "%" and
                // "+" escaped, then URL-encoded.
                val json = JsonMapper(JsonMapperBuilder(0)).adapter(RideHistoryDetailsArgs::class.java).toJson(args)
                val route = "rideHistoryDetailsRoute/{argumentPlaceholder}".replace(
                    "{argumentPlaceholder}",
                    URLEncoder.encode(json.replace("%", "%25").replace("+", "%2B"), "utf-8")
                )
                val options = RouteOptions(true, false, -1, false, false, -1, -1, -1, -1)
                viewModel.navigator.navigate(NavigationCommand(route, options, null))
            }
            19 -> {
                val levelId = (arg as Number).toInt()
                val viewModel = receiver as LoyaltyViewModel
                val state = viewModel.state.value
                // Taps count only when the state is LoyaltyLoaded and no join is pending. For
                // example, while joiningLevelId is 3, tapping level 5 does nothing.
                if (state is LoyaltyLoaded && state.joiningLevelId == null) {
                    val translations = viewModel.translationRepository.translations().value
                    val activeLevel = state.activeLevel
                    if (activeLevel != null) {
                        // Tapping the level that is already active closes the sheet and, if that
                        // level has a redeem URL, opens it.
                        if (activeLevel.id == levelId) {
                            viewModel.closeSheet.send(Unit)
                            val redeemUrl = activeLevel.redeemUrl
                            if (redeemUrl != null) {
                                // The URL is opened in a coroutine in viewModelScope, so it is
                                // cancelled together with the view model.
                                viewModel.viewModelScope.launch { viewModel.openRedeemUrl(redeemUrl) }
                            }
                        } else {
                            val navigator = viewModel.navigator
                            // Tapping another level while one is active shows a dialog. The two
                            // cases differ only in the translation key, chosen by whether the
                            // active level has a reward code.
                            if (activeLevel.rewardCode != null) {
                                val icon = DialogIcon.EmojiDialogIcon(emoji = "\ud83d\ude14")
                                val message = translations.get("loyalty.cant.join.while.active.reward")
                                navigator.navigate(dialogRoute(DialogArgs(icon = icon, message = message)))
                            } else {
                                val icon = DialogIcon.EmojiDialogIcon(emoji = "\ud83d\ude14")
                                val message = translations.get("loyalty.cant.join.while.ongoing")
                                navigator.navigate(dialogRoute(DialogArgs(icon = icon, message = message)))
                            }
                        }
                    } else {
                        // With no active level, the tapped level id goes to both the start hook
                        // and the join request.
                        viewModel.requestRunner.launchRequest(
                            viewModel.viewModelScope,
                            { viewModel.onJoinStarted(levelId) },
                            { viewModel.joinLevel(levelId) },
                            { viewModel.onLevelJoined() },
                            onError = { viewModel.onJoinFailed(it) }
                        )
                    }
                }
            }
            20 -> {
                val values = arg as FormValues?
                val viewModel = receiver as CardFormViewModel
                val formHelper = viewModel.formHelper
                // Params are null when the form values are null, and may also be null from the
                // conversion itself. The button is enabled exactly when params is non-null.
                val params = if (values != null) toPaymentParams(values, "card", formHelper.config) else null
                formHelper.updateFormValues(values, "card")
                // MutableStateFlow.update retries its lambda when another writer changes the state
                // first, so the copy must not depend on side effects.
                viewModel.state.update {
                    it.copy(
                        buttonStatus = if (params != null) ButtonStatus.Enabled else ButtonStatus.Disabled,
                        params = params
                    )
                }
            }
            21 -> {
                (receiver as CheckoutViewModel).buttonState.value = arg as ButtonState
            }
            22 -> {
                (receiver as CheckoutViewModel).showError(arg as DisplayText)
            }
            23 -> {
                val result = arg as BankLinkResult
                val viewModel = receiver as AccountLinkViewModel
                // "has_launched" is reset to false before any outcome is handled, so completed,
                // failed and cancelled results all clear it.
                viewModel.savedState.put(false, "has_launched")
                val completed = result as? BankLinkCompleted
                val status = when (result) {
                    is BankLinkCompleted -> "completed"
                    is BankLinkFailed -> "failed"
                    is BankLinkCanceled -> "cancelled"
                    else -> throw NoWhenBranchMatchedException()
                }
                // The outcome event is emitted before state changes. In this branch it never
                // carries a payment-method id, and it carries an intent only for a completed
                // result.
                viewModel.outcomeEvents.tryEmit(BankLinkOutcome(status, null, completed?.intent))
                // A completed link stores a summary with a new bank account, no payment-method id,
                // mandateText(false) and instant verification taken from the result. Failure sets
                // the error text, and cancel clears the error with null.
                when (result) {
                    is BankLinkCompleted -> {
                        viewModel.state.update {
                            it.copy(
                                linkedAccount = LinkedAccountSummary(
                                    NewBankAccount(result.account),
                                    result.bankName,
                                    result.last4,
                                    result.intent?.id,
                                    null,
                                    viewModel.mandateText(false),
                                    false,
                                    result.instantlyVerified
                                )
                            )
                        }
                    }
                    is BankLinkFailed -> viewModel.updateError(textResource(2132018224))
                    is BankLinkCanceled -> viewModel.updateError(null)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            24 -> {
                val result = arg as BankCollectResult
                val viewModel = receiver as AccountLinkViewModel
                viewModel.savedState.put(false, "has_launched")
                val completed = result as? BankCollectCompleted
                val status = when (result) {
                    is BankCollectCompleted -> "completed"
                    is BankCollectFailed -> "failed"
                    is BankCollectCanceled -> "cancelled"
                    else -> throw NoWhenBranchMatchedException()
                }
                // The safe-call chain yields null when the result is not completed or has no
                // attachment.
                val outcomePaymentMethodId = completed?.response?.attachment?.paymentMethod?.id
                val outcomeIntent = completed?.response?.intent
                viewModel.outcomeEvents.tryEmit(BankLinkOutcome(status, outcomePaymentMethodId, outcomeIntent))
                // A failed collection shows the same error text as a missing attachment, and a
                // cancel clears the error.
                when (result) {
                    is BankCollectCompleted -> {
                        val response = result.response
                        val intentId = response.intent?.id
                        val attachment = response.attachment
                        // A completed result without an attachment has already been emitted as
                        // "completed" above, yet it still ends here with the error text.
                        if (attachment != null) {
                            val paymentMethod = attachment.paymentMethod
                            val details = paymentMethod.details
                            val paymentMethodId = paymentMethod.id
                            when (details) {
                                is BankAccountDetails -> viewModel.state.update {
                                    // Bank-account details use mandateText(true) and take
                                    // requiresVerification from the details.
                                    it.copy(
                                        linkedAccount = LinkedAccountSummary(
                                            SavedPaymentMethod(paymentMethodId),
                                            details.bankName,
                                            details.last4,
                                            intentId,
                                            paymentMethodId,
                                            viewModel.mandateText(true),
                                            details.requiresVerification,
                                            false
                                        )
                                    )
                                }
                                is LinkedBankDetails -> viewModel.state.update {
                                    // Linked-bank details use mandateText(false) and always store
                                    // false for verification.
                                    it.copy(
                                        linkedAccount = LinkedAccountSummary(
                                            SavedPaymentMethod(paymentMethodId),
                                            details.bankName,
                                            details.last4,
                                            intentId,
                                            paymentMethodId,
                                            viewModel.mandateText(false),
                                            false,
                                            false
                                        )
                                    )
                                }
                                else -> {
                                    // Null details show the error text. Any other non-null details
                                    // type throws NoWhenBranchMatchedException.
                                    if (details != null) {
                                        throw NoWhenBranchMatchedException()
                                    }
                                    viewModel.updateError(textResource(2132018224))
                                }
                            }
                        } else {
                            viewModel.updateError(textResource(2132018224))
                        }
                    }
                    is BankCollectFailed -> viewModel.updateError(textResource(2132018224))
                    is BankCollectCanceled -> viewModel.updateError(null)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            25 -> {
                val path = arg as String
                val viewModel = receiver as PhotoGalleryViewModel
                val file = File(path)
                // The file is appended to photoFiles and also handed to setState, so both the list
                // and the screen state contain it.
                viewModel.photoFiles.add(file)
                viewModel.setState { state -> state.withPhoto(file) }
            }
            26 -> {
                val exception = arg as Exception
                val viewModel = receiver as PhotoGalleryViewModel
                DebugLog.e()
                CrashReporter.getInstance().recordException(exception)
                val message = viewModel.translationRepository.translations().value.get("general.error.message")
                viewModel.snackbarHost.show(SnackbarMessage(message, 0))
            }
            27 -> {
                val path = arg as String
                val viewModel = receiver as PhotoPickerViewModel
                val file = File(path)
                // onPhotoPicked runs after a 300 ms delay, launched through the view model's
                // launchAfterDelay.
                viewModel.launchAfterDelay(300L) { viewModel.onPhotoPicked(file) }
            }
            // The photo index arrives as any Number and is narrowed with toInt before it is
            // selected.
            28 -> {
                (receiver as PhotoPickerViewModel).selectPhoto((arg as Number).toInt())
            }
            else -> {
                // The else branch handles every selector not matched above, replacing only the
                // payment option in the sheet state.
                val option = arg as PaymentOptionItem
                (receiver as SheetViewModel).state.update { it.copy(paymentOption = option) }
            }
        }
        // Every branch's result is discarded, so callers always receive Unit.
        return Unit
    }
}
