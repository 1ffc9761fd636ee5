/*
 * Routes one-argument callbacks from the UI to many different view models and helpers, choosing
 * the handler by the integer selector. Each branch casts the argument and the receiver to the
 * types it expects, so a selector paired with the wrong receiver or argument fails with
 * ClassCastException. Many branches follow the same pattern: build start, request, success and
 * error coroutine blocks bound to a view model, then hand them to its requestState in
 * viewModelScope. Compose state writes are wrapped in Snapshot.withMutableSnapshot so that related
 * fields change together. Every handled path ends by returning Unit, unless a branch throws.
 */
package app.paymentform

import Ef.X1_2
import Ze.H1_2
import accountroutes.CorporateAccountRoute
import android.os.RemoteException
import android.util.Log
import android.util.Patterns
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.viewModelScope
import com.stripe.android.paymentsheet.model.PaymentSelection
import confirm.ConfirmEvent
import confirm.ConfirmRequest
import confirm.ConfirmViewModel
import confirm.OnConfirmError
import confirm.OnConfirmStart
import confirm.OnConfirmSuccess
import forms.FieldState
import handlers.RequestErrorHandler
import java.net.URLEncoder
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.NavResult
import navigation.NavigateBack
import navigation.NavigateTo
import paymentmethods.AddMethodResultCallback
import paymentmethods.ChargeProviderMethod
import paymentmethods.ChargeStripeMethod
import paymentmethods.LaunchAddPaymentMethod
import paymentmethods.OnPaymentMethodRequestError
import paymentmethods.OnPaymentMethodRequestSuccess
import paymentmethods.OnProviderChargeError
import paymentmethods.OnProviderChargeSuccess
import paymentmethods.OnSelectError
import paymentmethods.OnSelectStart
import paymentmethods.OnSelectSuccess
import paymentmethods.OnStripeChargeError
import paymentmethods.OnStripeChargeSuccess
import paymentmethods.PaymentMethodRequest
import paymentmethods.PaymentMethodSelection
import paymentmethods.PaymentMethodViewModel
import paymentmethods.SelectPaymentMethod
import paymentmethods.SelectedPaymentMethod
import paymentmethods.StartStripeSetup
import paymentresult.PaymentMethodResultHandler
import profileform.OnSubmitError
import profileform.OnSubmitStart
import profileform.OnSubmitSuccess
import profileform.ProfileFormEvent
import profileform.ProfileFormViewModel
import profileform.ProfileRefresh
import profileform.ProfileSubmit
import profileform.RefreshProfile
import profileform.SubmitProfileRequest
import questionnaire.OnQuestionnaireError
import questionnaire.OnQuestionnaireStart
import questionnaire.OnQuestionnaireSuccess
import questionnaire.QuestionnaireEvent
import questionnaire.QuestionnaireViewModel
import questionnaire.SubmitQuestionnaire
import requests.launchRequest
import requests.runRequest
import tormevan.app.ui.screens.corporateaccount.CorporateAccountArgs
import tormevan.app.ui.screens.corporateaccounts.CorporateAccountsArgs
import tormevan.app.ui.screens.paymentmethod.PaymentMethodArgs
import tormevan.app.ui.screens.selection.SelectionArgs
import tormevan.app.ui.screens.selection.SelectionItem
import tormevan.rider.data.payment.AddPaymentMethod
import tormevan.rider.data.payment.PaymentMethod
import tormevan.rider.data.payment.SelectionDialog
import tormevan.rider.data.user.QuestionnaireResponse
import selectionroutes.SelectionRoute
import steps.StepsViewModel
import submission.OnSubmissionError
import submission.OnSubmissionStart
import submission.OnSubmissionSuccess
import submission.SubmissionEvent
import submission.SubmissionRequest
import submission.SubmissionViewModel

/** Function reference whose target is picked by [selector]. */
class PaymentFunctionAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val selector: Int,
) : kotlin.jvm.internal.i_2(arity, flags, owner, receiver, name, signature),
    (Any?) -> Any? {

    /**
     * Handles selector 24. A refresh only launches RefreshProfile in the view model scope. A
     * submit marks the form busy and then launches SubmitProfileRequest with the event's id and
     * data, the client, the scope and the three callbacks. Any other event type throws
     * NoWhenBranchMatchedException.
     */
    private fun handleProfileEvent(p1: Any?): Any? {
        val event = p1 as ProfileFormEvent
        val viewModel = this.receiver as ProfileFormViewModel
        when (event) {
            is ProfileRefresh -> viewModel.viewModelScope.launch(block = RefreshProfile(viewModel, null))
            is ProfileSubmit -> {
                // Set before the coroutine is launched, so observers see the busy state at once,
                // even before the request's start callback runs.
                viewModel.isSubmitting.value = true
                val scope = viewModel.viewModelScope
                val onStart = OnSubmitStart(viewModel, null)
                val onSuccess = OnSubmitSuccess(viewModel, null)
                val onError = OnSubmitError(viewModel, null)
                val id = event.id
                val client = viewModel.client
                scope.launch(
                    block = SubmitProfileRequest(id, event.data, client, scope, onStart, onSuccess, onError, null),
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }

    /**
     * Handles selector 26. It runs no checks on the event: it always builds the start, request,
     * success and error blocks and passes them to launchRequest, so every confirm event starts a
     * request.
     */
    private fun handleConfirmEvent(p1: Any?): Any? {
        val event = p1 as ConfirmEvent
        val viewModel = this.receiver as ConfirmViewModel
        val scope = viewModel.viewModelScope
        val onStart = OnConfirmStart(viewModel, null)
        val request = ConfirmRequest(viewModel, event, null)
        val onSuccess = OnConfirmSuccess(viewModel, null)
        val onError = OnConfirmError(viewModel, null)
        viewModel.requestState.launchRequest(scope, onStart, request, onSuccess, onError)
        return Unit
    }

    /**
     * The selector fixed at construction picks a single branch per adapter instance. Values not
     * matched below fall through to the table-change broadcast branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.selector) {
            0 -> {
                // Selectors 0 and 10 do the same thing: both forward the PaymentSelection
                // unchanged to the receiver's a method.
                val selection = p1 as PaymentSelection
                (this.receiver as pf.g_2).a(selection)
            }
            1 -> {
                val state = p1 as Of.I_2
                (this.receiver as Hf.d_2).k(state)
            }
            2 -> {
                // Applies the caller's transform to the value held in holder.h and stores the
                // result back. The state is then rebuilt in one of two ways depending on whether
                // the result is null.
                @Suppress("UNCHECKED_CAST")
                val transform = p1 as (Any?) -> Any?
                val holder = this.receiver as qf.i_2
                val buttonState = transform(holder.h) as Wf.Y0_2?
                holder.h = buttonState
                val state = holder.f
                val clickRef = holder.d
                // A non-null result supplies the click reference and the fields copied into the
                // state. A null result clears the click reference and rebuilds those fields from
                // the holder instead.
                if (buttonState != null) {
                    clickRef.a = buttonState.b
                    state.update {
                        qf.o_2.a(it as qf.o_2, buttonState.a, buttonState.c, null, false, null, null, 124)
                    }
                } else {
                    clickRef.a = null
                    state.update {
                        // Enabled only while the StateFlow reached through holder.b.b.a has a
                        // non-null value. update re-runs this lambda if the state changes
                        // concurrently, so the value is read again on each retry.
                        val enabled = (holder.b.b.a as StateFlow<*>).value != null
                        qf.o_2.a(it as qf.o_2, qf.i_2.a(holder.a.a, holder.c), enabled, null, false, null, null, 124)
                    }
                }
            }
            3 -> {
                // Selector 3 copies the current state with the given message through the same copy
                // helper used by selector 2, inside an atomic update.
                val message = p1 as ce.c_2
                val state = (this.receiver as qf.i_2).f
                state.update { qf.o_2.a(it as qf.o_2, null, false, null, false, message, null, 95) }
            }
            4 -> {
                val method = p1 as PaymentMethod
                val viewModel = this.receiver as PaymentMethodViewModel
                // Selector 4 reacts to a tapped payment method in one of three modes, checked in
                // this order: payment mode charges it, selection mode returns it to the previous
                // screen, and otherwise it becomes the default.
                val isPaymentMode = viewModel.isPaymentMode
                val id = method.id
                val selected = viewModel.selectedMethod
                val args: PaymentMethodArgs = viewModel.args
                if (isPaymentMode) {
                    // The selection is recorded with the flag true before the charge starts, so
                    // the UI marks the method while the request runs.
                    selected.value = SelectedPaymentMethod(id, true)
                    // This is an exact string match. Any other provider value, including different
                    // casing, takes the provider charge branch.
                    if (method.provider == "STRIPE") {
                        val scope = viewModel.viewModelScope
                        val targetId = args.paymentTargetId
                        val request = ChargeStripeMethod(viewModel, id, targetId, null)
                        val onSuccess = OnStripeChargeSuccess(viewModel, null)
                        val onError = OnStripeChargeError(viewModel, null)
                        viewModel.requestState.launchRequest(
                            scope,
                            request = request,
                            onSuccess = onSuccess,
                            onError = onError,
                        )
                    } else {
                        val scope = viewModel.viewModelScope
                        val targetId = args.paymentTargetId
                        val methodId = method.id
                        val provider = method.provider
                        val request = ChargeProviderMethod(viewModel, provider, targetId, methodId, null)
                        // The provider is also passed to the success callback, which the Stripe
                        // branch does not do.
                        val onSuccess = OnProviderChargeSuccess(viewModel, provider, null)
                        val onError = OnProviderChargeError(viewModel, null)
                        viewModel.requestState.launchRequest(
                            scope,
                            request = request,
                            onSuccess = onSuccess,
                            onError = onError,
                        )
                    }
                } else if (args.selectionMode) {
                    // Only the id and name travel back. The receiver has to read them under the
                    // PaymentSelectedResult key given below.
                    val result = PaymentMethodSelection(id, method.name)
                    val navResult = NavResult("PaymentMethodSelectedResult", null, result)
                    viewModel.navigator.navigate(
                        NavigateBack("paymentMethodRoute/{argumentPlaceholder}", true, navResult),
                    )
                } else {
                    val current = selected.value
                    // Tapping the method that is already selected does nothing. When nothing is
                    // selected yet (current is null), any tap proceeds.
                    if (current?.id != id) {
                        val next = SelectedPaymentMethod(id, false)
                        selected.value = next
                        // Only one selection request runs at a time.
                        viewModel.selectJob?.cancel(null)
                        val scope = viewModel.viewModelScope
                        val onStart = OnSelectStart(viewModel, next, null)
                        val request = SelectPaymentMethod(viewModel, method, null)
                        // The success callback gets both the new and the previous selection, and
                        // the error callback gets the previous one, so each has the value shown
                        // before this tap.
                        val onSuccess = OnSelectSuccess(viewModel, next, current, null)
                        val onError = OnSelectError(viewModel, current, null)
                        // Storing the job lets the next tap cancel this request through the cancel
                        // call above.
                        viewModel.selectJob =
                            viewModel.requestState.launchRequest(scope, onStart, request, onSuccess, onError)
                    }
                }
            }
            5 -> {
                val id = p1 as String
                val viewModel = this.receiver as PaymentMethodViewModel
                val processing = viewModel.processingIds
                // The id is added to processingIds before the request is launched, and the success
                // and error callbacks receive the same id.
                processing.value = processing.value + id
                val scope = viewModel.viewModelScope
                val request = PaymentMethodRequest(viewModel, id, null)
                val onSuccess = OnPaymentMethodRequestSuccess(viewModel, id, null)
                val onError = OnPaymentMethodRequestError(viewModel, id, null)
                viewModel.requestState.launchRequest(
                    scope,
                    request = request,
                    onSuccess = onSuccess,
                    onError = onError,
                )
            }
            6 -> {
                val method = p1 as AddPaymentMethod
                val viewModel = this.receiver as PaymentMethodViewModel
                val type = method.type
                // Serializing the method and storing it with its type in one snapshot means
                // observers never see the type without the matching JSON.
                Snapshot.withMutableSnapshot {
                    val json = Cd.D_2(Cd.A_2(0)).a(AddPaymentMethod::class.java).d(method)
                    viewModel.pendingAddMethodJson = json
                    viewModel.activeAddMethod = type
                }
                val isPaymentMode = viewModel.isPaymentMode
                val provider = method.provider
                when (type) {
                    "ADD_CARD" -> if (provider != "STRIPE") {
                        // For every add type except OPEN_URL, a provider other than STRIPE just
                        // resets activeAddMethod and starts nothing.
                        Snapshot.withMutableSnapshot { viewModel.activeAddMethod = "" }
                    } else if (isPaymentMode) {
                        Snapshot.withMutableSnapshot {
                            // In payment mode the active type is converted with toPendingType
                            // before the card launcher runs. The card and Google Pay branches are
                            // the only ones that do this.
                            viewModel.activeAddMethod = PaymentMethodViewModel.toPendingType(viewModel.activeAddMethod)
                        }
                        val scope = viewModel.viewModelScope
                        val callback = AddMethodResultCallback(viewModel, 1)
                        val methodId = method.id
                        val resultCaller = viewModel.resultCaller
                        viewModel.cardLauncher.launch(scope, methodId, resultCaller, callback)
                    } else {
                        // Outside payment mode, card, Bancontact, Google Pay and iDEAL all start
                        // StartStripeSetup with a null id.
                        viewModel.viewModelScope.launch(block = StartStripeSetup(viewModel, null, null))
                    }
                    "ADD_BANCONTACT" -> if (provider != "STRIPE") {
                        Snapshot.withMutableSnapshot { viewModel.activeAddMethod = "" }
                    } else if (isPaymentMode) {
                        viewModel.viewModelScope.launch(block = LaunchAddPaymentMethod(viewModel, method, null))
                    } else {
                        viewModel.viewModelScope.launch(block = StartStripeSetup(viewModel, null, null))
                    }
                    "GOOGLE_PAY" -> if (provider != "STRIPE") {
                        Snapshot.withMutableSnapshot { viewModel.activeAddMethod = "" }
                    } else if (isPaymentMode) {
                        Snapshot.withMutableSnapshot {
                            viewModel.activeAddMethod = PaymentMethodViewModel.toPendingType(viewModel.activeAddMethod)
                        }
                        val scope = viewModel.viewModelScope
                        val callback = AddMethodResultCallback(viewModel, 0)
                        val methodId = method.id
                        val resultCaller = viewModel.resultCaller
                        viewModel.googlePayLauncher.launch(scope, methodId, resultCaller, callback)
                    } else {
                        viewModel.viewModelScope.launch(block = StartStripeSetup(viewModel, null, null))
                    }
                    "ADD_IDEAL" -> if (provider != "STRIPE") {
                        Snapshot.withMutableSnapshot { viewModel.activeAddMethod = "" }
                    } else if (isPaymentMode) {
                        // iDEAL in payment mode needs a selection dialog from the server. Without
                        // one, the add flow is reset instead of navigating.
                        val dialog: SelectionDialog? = method.selectionDialog
                        if (dialog != null) {
                            // The method id is stored before navigating, so it is available when
                            // the selection screen returns its choice.
                            Snapshot.withMutableSnapshot { viewModel.pendingDialogMethodId = method.id }
                            val items = dialog.items.map { item -> SelectionItem(item.value, item.label) }
                            viewModel.navigator.navigate(SelectionRoute.navigate(SelectionArgs(dialog.title, items)))
                        } else {
                            Snapshot.withMutableSnapshot { viewModel.activeAddMethod = "" }
                        }
                    } else {
                        viewModel.viewModelScope.launch(block = StartStripeSetup(viewModel, null, null))
                    }
                    "OPEN_URL" -> {
                        // A return route is given when the args ask for one or when in payment
                        // mode. Otherwise null is passed. OPEN_URL does not check the provider.
                        val returnRoute = if (viewModel.args.returnAfterUrl || isPaymentMode) {
                            "paymentMethodRoute/{argumentPlaceholder}"
                        } else {
                            null
                        }
                        viewModel.urlOpener.open(method.url, provider, returnRoute, method.redirectParams)
                    }
                    else -> {}
                }
            }
            7 -> {
                val paymentMethod = p1 as H1_2
                val viewModel = this.receiver as PaymentMethodViewModel
                val id = paymentMethod.a
                // Selector 7 handles the result of an add flow. A null id resets the add state. In
                // payment mode a non-null id is saved directly.
                if (id == null) {
                    Snapshot.withMutableSnapshot { viewModel.activeAddMethod = "" }
                } else if (viewModel.isPaymentMode) {
                    viewModel.savePaymentMethod(id)
                } else if (viewModel.activeAddMethod == "ADD_CARD") {
                    // In setup mode a card add leaves activeAddMethod as ADD_CARD, because
                    // selector 6 converts it only in payment mode. A returned id is therefore
                    // passed to StartStripeSetup, while every other type is saved.
                    viewModel.viewModelScope.launch(block = StartStripeSetup(viewModel, id, null))
                } else {
                    viewModel.savePaymentMethod(id)
                }
            }
            8 -> {
                val action = p1 as String
                val viewModel = this.receiver as PaymentMethodViewModel
                val args = viewModel.args
                val navigator = viewModel.navigator
                // Only the exact strings CREATE and EDIT are handled. Any other action does
                // nothing.
                if (action == "CREATE") {
                    navigator.navigate(CorporateAccountRoute.navigate(CorporateAccountArgs(args.accountId)))
                } else if (action == "EDIT") {
                    val accountsArgs = CorporateAccountsArgs(args.accountId)
                    val json = Cd.D_2(Cd.A_2(0)).a(CorporateAccountsArgs::class.java).d(accountsArgs)
                    // The JSON is escaped by hand and then URL-encoded. Escaping "%" first stops
                    // the "%2B" inserted for "+" from being escaped again by the first replace.
                    // For example, a+b becomes a%2Bb, and URLEncoder then turns it into a%252Bb.
                    val route = "corporateAccountsRoute/{argumentPlaceholder}".replace(
                        "{argumentPlaceholder}",
                        URLEncoder.encode(json.replace("%", "%25").replace("+", "%2B"), "utf-8"),
                    )
                    val options = l4.D_2(true, false, -1, false, false, -1, -1, -1, -1)
                    // CREATE navigates through CorporateAccountRoute's own helper, whereas EDIT
                    // builds the route string and navigation options by hand.
                    navigator.navigate(NavigateTo(route, options, null))
                }
            }
            9 -> {
                val event = p1 as Ef.n_2
                (this.receiver as X1_2).f(event)
            }
            10 -> {
                val selection = p1 as PaymentSelection
                (this.receiver as pf.g_2).a(selection)
            }
            11 -> {
                val error = p1 as Throwable
                (this.receiver as ri.k0_2).j(error)
            }
            12 -> {
                val event = p1 as QuestionnaireEvent
                val viewModel = this.receiver as QuestionnaireViewModel
                // Without a loaded questionnaire response the event is dropped: no request starts
                // and no callback runs.
                val response = viewModel.responseHolder.response.value as QuestionnaireResponse?
                if (response != null) {
                    val scope = viewModel.viewModelScope
                    val onStart = OnQuestionnaireStart(viewModel, null)
                    val request = SubmitQuestionnaire(viewModel, event, response, null)
                    val onSuccess = OnQuestionnaireSuccess(viewModel, null)
                    val onError = OnQuestionnaireError(viewModel, null)
                    val errorHandler = RequestErrorHandler(2, viewModel)
                    viewModel.requestState.runRequest(scope, onStart, request, onSuccess, onError, errorHandler)
                }
            }
            13 -> {
                val step = (p1 as Number).toInt()
                val viewModel = this.receiver as StepsViewModel
                // The step is stored one higher than the value received. For example, an argument
                // of 2 sets currentStep to 3.
                Snapshot.withMutableSnapshot { viewModel.currentStep = step + 1 }
            }
            14 -> {
                val value = p1 as String
                val viewModel = this.receiver as StepsViewModel
                // Selector 14 replaces the steps input with the new text inside a mutable
                // snapshot.
                Snapshot.withMutableSnapshot { viewModel.input = value }
            }
            15 -> {
                val event = p1 as SubmissionEvent
                val viewModel = this.receiver as SubmissionViewModel
                val scope = viewModel.viewModelScope
                val onStart = OnSubmissionStart(viewModel, null)
                val request = SubmissionRequest(viewModel, event, null)
                val onSuccess = OnSubmissionSuccess(viewModel, event, null)
                val onError = OnSubmissionError(viewModel, null)
                val errorHandler = RequestErrorHandler(5, viewModel)
                // Unlike selector 26, this uses runRequest, and the success block also receives
                // the triggering event.
                viewModel.requestState.runRequest(scope, onStart, request, onSuccess, onError, errorHandler)
            }
            16 -> {
                val result = p1 as xe.L_2
                val handler = this.receiver as PaymentMethodResultHandler
                // Only a J_2 result reaches the handler's callback. K_2 results and the I_2.a
                // value are accepted silently, and any other subtype throws.
                if (result is xe.J_2) {
                    val paymentMethod: H1_2 = result.a
                    handler.onPaymentMethod.invoke(paymentMethod)
                } else if (result !is xe.K_2 && result != xe.I_2.a) {
                    throw NoWhenBranchMatchedException()
                }
            }
            17 -> {
                val params = p1 as oe.l
                val launcher = this.receiver as xf.m_2
                // key_has_launched is written as false before the launch coroutine starts.
                // Selector 18 does the same for its own parameter type.
                launcher.a1.c(false, "key_has_launched")
                launcher.viewModelScope.launch(block = xf.l(params, launcher, null))
            }
            18 -> {
                val params = p1 as ne.m_2
                val launcher = this.receiver as xf.m_2
                launcher.a1.c(false, "key_has_launched")
                launcher.viewModelScope.launch(block = xf.k_2(params, launcher, null))
            }
            19 -> {
                val value = p1 as String
                val viewModel = this.receiver as ProfileFormViewModel
                // Inputs longer than 128 characters are ignored: a 129-character string leaves the
                // previous FieldState unchanged.
                if (value.length <= 128) {
                    Snapshot.withMutableSnapshot {
                        // An error is set only when the name is required and the text is empty.
                        // When the field is optional, the error is always null.
                        val error = if (viewModel.nameRules().isRequired() && value.isEmpty()) "" else null
                        viewModel.nameInput = FieldState(value, error)
                    }
                }
            }
            20 -> {
                val value = p1 as String
                val viewModel = this.receiver as ProfileFormViewModel
                if (value.length <= 128) {
                    Snapshot.withMutableSnapshot {
                        // When the field is required, a value that is empty or fails Android's
                        // EMAIL_ADDRESS pattern gets a non-null error. For example, "a@b" with no
                        // domain suffix fails. When the field is optional, even a malformed
                        // address has a null error.
                        val error = if (viewModel.emailRules().isRequired() &&
                            (value.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(value).matches())
                        ) {
                            ""
                        } else {
                            null
                        }
                        viewModel.emailInput = FieldState(value, error)
                    }
                }
            }
            21 -> {
                val value = p1 as String
                (this.receiver as ProfileFormViewModel).updateInput(value)
            }
            22 -> {
                val checked = p1 as Boolean
                (this.receiver as ProfileFormViewModel).setTermsAccepted(checked)
            }
            23 -> {
                val checked = p1 as Boolean
                (this.receiver as ProfileFormViewModel).setNewsletterAccepted(checked)
            }
            // Selectors 24 and 26 delegate to the helpers above, which also return Unit.
            24 -> return handleProfileEvent(p1)
            25 -> {
                val value = p1 as String
                (this.receiver as ProfileFormViewModel).updateInput(value)
            }
            26 -> return handleConfirmEvent(p1)
            27 -> {
                val checked = p1 as Boolean
                (this.receiver as ProfileFormViewModel).setTermsAccepted(checked)
            }
            28 -> {
                val checked = p1 as Boolean
                (this.receiver as ProfileFormViewModel).setNewsletterAccepted(checked)
            }
            else -> {
                // Tells other instances which tables changed.
                val tableIds = p1 as Set<*>
                val tracker = this.receiver as z4.j_2
                // The observer list is copied under the lock and the lock is released before any
                // remote call. Slow broadcasts therefore never hold it, and the loop works on a
                // snapshot that later registrations do not affect.
                val lock = tracker.e
                lock.lock()
                val observers: List<z4.s_2>
                try {
                    observers = tracker.d.values.toList()
                } finally {
                    lock.unlock()
                }
                for (observer in observers) {
                    val ids = observer.b
                    // Observers track table ids. For one id, a match yields its whole name set
                    // (observer.d). For several ids, only the names at matching indexes are kept.
                    // For example, ids [7, 9] with names [a, b] and changed set {9} give {b}.
                    val tables: Set<String> = when (ids.size) {
                        0 -> emptySet()
                        1 -> if (tableIds.contains(ids[0])) observer.d else emptySet()
                        else -> buildSet {
                            ids.forEachIndexed { index, tableId ->
                                if (tableIds.contains(tableId)) {
                                    add(observer.c[index])
                                }
                            }
                        }
                    }
                    if (tables.isNotEmpty()) {
                        val client = observer.a.b as z4.n_2
                        // A client whose flag in e is set is skipped, and no broadcast is made for
                        // it.
                        if (client.e.get()) {
                            continue
                        }
                        try {
                            val service = client.g
                            if (service != null) {
                                // When the service reference g is null, nothing is sent. Otherwise
                                // the table names and client.f are passed in one call.
                                service.Q(tables.toTypedArray(), client.f)
                            }
                        } catch (e: RemoteException) {
                            // A failed remote call is logged and the loop goes on to the remaining
                            // observers, so one failing client does not stop the others.
                            Log.w("ROOM", "Cannot broadcast invalidation", e)
                        }
                    }
                }
            }
        }
        // Each branch falls through to here except 24 and 26, which return early, and branches
        // that throw.
        return Unit
    }
}
