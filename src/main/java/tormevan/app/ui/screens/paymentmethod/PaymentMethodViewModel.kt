/*
 * Drives the payment methods screen: it parses its arguments from saved state, keeps the backend's
 * list of methods in view, tracks the chosen method and any add in progress, and routes add,
 * delete and SDK result events. Each fetcher response updates selectedMethodState, which is
 * combined with that response into paymentMethodUiState. The add action lives in saved state as a
 * string that is either empty or suffixed "-in-progress", and snapshotFlow mirrors it into flows.
 * An add starts in onAddPaymentMethodClick. The finish, error, cancel and failed-setup paths each
 * call updateStateSnapshot to clear the action so the next add can start.
 */
package tormevan.app.ui.screens.paymentmethod

import app.localization.TranslationsRepository
import app.payment.launcher.PaymentLauncher
import app.payment.methods.PaymentSelectionState
import com.stripe.android.model.PaymentMethod as StripePaymentMethod
import errors.apiErrorDestination
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.map
import navigation.NavigationCommand
import tormevan.app.ui.screens.paymentcardadded.PaymentCardAddedArgs
import tormevan.rider.data.payment.AddPaymentMethod
import tormevan.rider.data.payment.PaymentMethod
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable

import ay.DispatcherProvider
import ay.ResourceProvider
import ay.StringsProvider

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2

import dx.Analytics

import ez.AccountRepository

import gw.PaymentErrorHandler
import gw.PaymentFinishHandler
import gw.PaymentLoadingHandler

import com.squareup.moshi.Moshi as JsonMapper; import hj.JsonMapper

import hw.PaymentSuccessDestination

import iy.PollingResponseFetcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.withIndex
import kotlinx.coroutines.launch

import tormevan.app.data.payment.PaymentMethodsResponse
import tormevan.app.ui.screens.paymentsuccess.PaymentSuccessArgs

import sy.NavigationController

import tt.ApiClient

import xt.FetchPaymentMethods
import xt.HandlePaymentError
import xt.PaymentRepository

import yt.PaymentConfig

import zu.NavigationResultKey

@OptIn(SavedStateHandleSaveableApi::class)
class PaymentMethodViewModel(
    savedStateHandle: SavedStateHandle,
    val paymentMethodsApi: PaymentRepository,
    val repository: ApiClient,
    val accountRepository: AccountRepository,
    val navigator: NavigationController,
    val analytics: Analytics,
    val stringsProvider: StringsProvider,
    val resourceProvider: ResourceProvider,
    val dispatcherProvider: DispatcherProvider,
    val paymentConfig: PaymentConfig
) : ViewModel() {

    // The screen arguments arrive as encoded JSON under the route placeholder key
    val args: PaymentMethodArgs = run {
        val jsonMapper = JsonMapper(JsonMapper.Builder())
        val encodedArgs = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        // The stored string goes through j1_2.d before Moshi parses it, and the result is then
        // cast to the argument type.
        jsonMapper.adapter(PaymentMethodArgs::class.java).fromJson(j1_2.d(encodedArgs)) as PaymentMethodArgs
    }

    /**
     * A non-null amount means the screen pays now; both updateStateSnapshot and navigateOnSubmit
     * branch on this flag.
     */
    val hasAmount = args.paymentAmount != null

    /**
     * Held only in memory, unlike the add action; null means no method is chosen.
     */
    val selectedMethodState = MutableStateFlow<PaymentMethodUiState.Content.Method?>(null)

    /**
     * Nothing in this class adds errors; only a later fetcher response clears the list.
     */
    val fetchErrorState = MutableStateFlow<List<Any>>(emptyList())

    val fetchErrorFlow: StateFlow<List<Any>> = fetchErrorState.asStateFlow()

    /**
     * Built from the arguments' payment type, amount and show-all flag, and refreshed through the
     * repository's refreshEvents.
     */
    val paymentMethodsFetcher =
        PollingResponseFetcher<PaymentMethodsResponse>(
            FetchPaymentMethods(paymentMethodsApi, args.paymentType, args.paymentAmount, args.showAllMethods, null),
            paymentMethodsApi.refreshEvents,
            errorHandler = HandlePaymentError(paymentMethodsApi, null)
        ).apply {
            // On success, the response's selected method is handed back as
            // SelectedPaymentMethodResult for homeRoute.
            onPaymentSuccess = { response ->
                NavigationResultKey.PhoneNumberVerifiedNavigationResult
                navigator.setResult(
                    response.selectedPaymentMethod,
                    "SelectedPaymentMethodResult",
                    "homeRoute"
                )
            }
        }

    /**
     * Loads the payment method details and combines them with the selected payment method to show them in the payment methods list
     */
    val paymentMethodUiState: StateFlow<PaymentMethodUiState> =
        paymentMethodsFetcher.response
            .filterNotNull()
            .withIndex()
            .onEach { (index, response) ->
                if (index == 0) {
                    // On the first response an existing selection is kept, and only an empty one
                    // takes the backend's choice.
                    if (selectedMethodState.value == null) {
                        val method = response.selectedPaymentMethodId
                        selectedMethodState.value = method?.let { PaymentMethodUiState.Content.Method(it, false) }
                    }
                } else {
                    // Every later response, such as one after a refresh, clears fetch errors and
                    // replaces the selection with the backend's, even when that is null.
                    // Subscribers see Loading until the first response, and the flow stays live
                    // for five seconds after the last subscriber leaves.
                    fetchErrorState.value = emptyList()
                    val method = response.selectedPaymentMethodId
                    selectedMethodState.value =
                        method?.let { e ->
                            PaymentMethodUiState.Content.Method(e, false)
                        }
                }
            }
            .combine(selectedMethodState) { (_, paymentMethods), selectedMethod ->
                PaymentMethodUiState.Content(
                    paymentMethods.paymentMethods,
                    selectedMethod,
                    paymentMethods.addPaymentMethods,
                    paymentMethods.headerText,
                    paymentMethods.infoText,
                    paymentMethods.infoLink,
                    paymentMethods.footerText,
                    paymentMethods.isEditable
                )
            }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000L),
                PaymentMethodUiState.Loading
            )

    /**
     * Saved in the SavedStateHandle, so an add in progress survives process recreation; an empty
     * string means none. Example: tapping ADD_CARD stores "ADD_CARD-in-progress".
     */
    var _addPaymentMethodAction: String by savedStateHandle.saveable { mutableStateOf("") }

    /**
     * snapshotFlow turns the Compose state into a flow that emits after each applied snapshot that
     * changes the value.
     */
    val addPaymentMethodActionFlow: StateFlow<String> =
        snapshotFlow { _addPaymentMethodAction }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000L),
                ""
            )

    var selectedAddPaymentMethod: String by savedStateHandle.saveable { mutableStateOf("") }

    var amount: Long by savedStateHandle.saveable { mutableLongStateOf(-1L) }

    var pendingState: Job? = null

    /**
     * Clears the pending add payment method action inside a mutable snapshot and, when an amount is given,
     * resets the flag of the selected payment method.
     */
    fun updateStateSnapshot() {
        // Writing inside an applied mutable snapshot lets snapshotFlow observers see the cleared
        // action.
        Snapshot.withMutableSnapshot {
            _addPaymentMethodAction = ""
        }
        if (hasAmount) {
            // The chosen method's gone flag is reset only when paying an amount; a null selection
            // stays null.
            selectedMethodState.value = selectedMethodState.value?.copy(gone = false)
        }
    }

    /**
     * Example: with an amount, the success screen opens with this route to return to and the add
     * action is cleared. Without an amount, polling stops, and the success screen opens only if an
     * add was under way.
     */
    fun navigateOnSubmit(paymentStatusCode: String) {
        val route = "paymentMethodRoute/{argumentPlaceholder}"
        if (hasAmount) {
            navigator.navigate(
                PaymentSuccessDestination.navigationCommand(PaymentSuccessArgs(paymentStatusCode, route))
            )
            updateStateSnapshot()
            return
        }
        paymentMethodsFetcher.cancel()
        val addPaymentMethodAction = _addPaymentMethodAction
        val isAddingPaymentMethod =
            when (addPaymentMethodAction) {
                // Only these four add types count. Each case goes through toInProgress, so
                // "GOOGLE_PAY-in-progress" matches, while an empty action or any other type skips
                // navigation.
                toInProgress("ADD_CARD"),
                toInProgress("GOOGLE_PAY"),
                toInProgress("ADD_BANCONTACT"),
                toInProgress("ADD_IDEAL") -> true
                else -> false
            }
        // The success screen gets this route as its return route only when the arguments set
        // returnToPaymentMethod; otherwise that route is null.
        if (isAddingPaymentMethod) {
            navigator.navigate(
                PaymentSuccessDestination.navigationCommand(
                    PaymentSuccessArgs(paymentStatusCode, if (args.returnToPaymentMethod) route else null)
                )
            )
        }
        // The action is cleared whether or not navigation happened, so a new add can start.
        updateStateSnapshot()
    }

    fun launchPayment(
        amount: Long,
        referenceId: String,
        scope: CoroutineScope
    ) {
        // The amount and referenceId go only into the finish handler. Loading changes and errors
        // are reported through handlers bound to this view model, on the caller's scope.
        accountRepository.runRequest(
            scope,
            onFinish = PaymentFinishHandler(
                this,
                referenceId,
                amount,
                null
            ),
            onError = PaymentErrorHandler(this, null),
            onLoadingChanged = PaymentLoadingHandler(this, null)
        )
    }


    // What the payment methods screen (app.payment2.PaymentMethodsScreens) reads and calls.

    /** The methods as the backend gave them last. */
    val paymentMethodsResponse: StateFlow<PaymentMethodsResponse?> get() = paymentMethodsApi.methods

    /** The chosen method, and whether a method is being added. */
    val selectionState: StateFlow<PaymentSelectionState> =
        combine(selectedMethodState, addPaymentMethodActionFlow) { method, action -> PaymentSelectionState(method?.id, action.isNotEmpty()) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, PaymentSelectionState())

    /**
     * addPaymentMethods reads this repository's current translations each time the methods list
     * changes. For example, the type "ADD_CARD" looks up the key payment.method.add_card.
     */
    val translationsRepository = TranslationsRepository(stringsProvider.context)

    /** The ways to add a method that the backend offers. */
    val addPaymentMethods: StateFlow<List<AddPaymentMethod>> =
        paymentMethodsApi.methods.map { response ->
            response?.addPaymentMethods.orEmpty().map { type ->
                AddPaymentMethod(type, type, "STRIPE", translationsRepository.translations().value.text("payment.method." + type.lowercase()))
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The chosen method's id, or the add action under way ("ADD_CARD-in-progress"). */
    val selectedMethodId: StateFlow<String> =
        combine(selectedMethodState, addPaymentMethodActionFlow) { method, action -> action.ifEmpty { method?.id ?: "" } }
            .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /** The card setup handed to the payment SDK's sheet. */
    val paymentLauncher = PaymentLauncher()

    /** The backend does not let the rider change the method. */
    val payDisabled: Boolean get() = paymentMethodsApi.methods.value?.isEditable == false

    fun onBackButtonPressed() = navigator.navigate(NavigationCommand.Back)

    /**
     * Both click paths launch SelectedMethodUpdate in viewModelScope with the chosen id.
     */
    fun onPaymentMethodClick(method: PaymentMethod) = launchSelectedMethodUpdate(this, method.id)

    fun onCorporateMethodClick(id: String) = launchSelectedMethodUpdate(this, id)

    /** Removes the method; a refusal shows the API error. */
    fun onSwipeToDelete(id: String) {
        // Runs in viewModelScope, so clearing the view model cancels a pending delete.
        viewModelScope.launch {
            try {
                paymentMethodsApi.delete(id)
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine ends normally instead of opening the
                // error screen.
                if (e is CancellationException) throw e
                navigator.navigate(apiErrorDestination(e))
            }
        }
    }

    /**
     * Starts adding a method: the backend opens a card setup with the provider, which the screen
     * hands to the payment SDK; one add at a time.
     */
    fun onAddPaymentMethodClick(addPayment: AddPaymentMethod) {
        // A second tap while an add runs does nothing.
        if (_addPaymentMethodAction.isNotEmpty()) return
        // The action is set before the network call, so the guard above holds while the setup is
        // being created; for example, "ADD_CARD" becomes "ADD_CARD-in-progress".
        Snapshot.withMutableSnapshot { _addPaymentMethodAction = toInProgress(addPayment.type) }
        viewModelScope.launch {
            try {
                val setup = paymentMethodsApi.createSetupIntent()
                // Publishing the request hands the setup to the screen; the action stays set until
                // a finish, error or cancel callback clears it.
                paymentLauncher.request.value = PaymentLauncher.SetupRequest(setup.clientSecret, setup.publishableKey)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                // Clearing the action on failure lets the user try again.
                updateStateSnapshot()
                navigator.navigate(apiErrorDestination(e))
            }
        }
    }

    /** The SDK made a payment method: the saved methods are read again. */
    fun onStripePaymentMethod(method: StripePaymentMethod) {
        // A failed refresh is ignored, and the add action is left as it is.
        viewModelScope.launch { runCatching { paymentMethodsApi.refresh() } }
    }

    /** The SDK finished the card setup: the methods are read again and the card-added dialog shows. */
    suspend fun onStripePaymentFinished() {
        // The action is cleared before the refresh, and the card-added dialog opens even if the
        // refresh fails, with this screen as its back route.
        updateStateSnapshot()
        runCatching { paymentMethodsApi.refresh() }
        val cardAdded = PaymentCardAddedArgs(backRoute = "paymentMethodRoute/{argumentPlaceholder}")
        navigator.navigate(cardroutes.PaymentCardAddedRoute.directionFor(cardAdded).command)
    }

    /** The provider refused or could not be reached: the payment error dialog. */
    fun onStripePaymentResultError() {
        updateStateSnapshot()
        navigator.navigate(NavigationCommand.ToRoute("paymentErrorRoute", true))
    }

    /**
     * A canceled sheet only clears the action; no screen opens.
     */
    fun onStripePaymentResultCanceled() = updateStateSnapshot()

    companion object {
        @JvmStatic
        fun launchSelectedMethodUpdate(model: PaymentMethodViewModel, s: String) {
            val scope = model.viewModelScope
            // The update runs as its own coroutine in viewModelScope, so it ends when the view
            // model is cleared.
            scope.launch(block = SelectedMethodUpdate(model, scope, s, null))
        }

        /** The id an add row is chosen under while its action runs. */
        fun selectionKey(type: String): String = toInProgress(type)

        // Idempotent: "ADD_CARD" becomes "ADD_CARD-in-progress", and an already suffixed string
        // comes back unchanged, so stored actions match the cases built with it.
        fun toInProgress(action: String): String {
            return if (!action.endsWith("-in-progress")) action + "-in-progress"
            else action
        }
    }
}
