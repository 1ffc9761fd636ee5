/*
 * Runs the form that creates or edits a corporate account. It loads the account's input fields,
 * collects field values and a chosen payment method, decides whether submit is enabled, and saves
 * through the payment repository. When accountResponseFlow maps a response, the loaded values seed
 * fieldValues. Each time the selected method emits, updateFormValidity recomputes
 * submitEnabledHolder from fieldValues and that response. onSubmitClick uses the same holder as
 * its guard, so nothing is saved unless validity last came out true.
 */
package tormevan.app.ui.screens.corporateaccount

import account.AccountRepository
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import api.ApiClient
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2
import flow.SharingStrategies
import flow.TransformedFlow
import flowext.asStateFlow
import flowext.toStateFlow
import json.JsonParser
import lifecycle.viewModelScope
import loader.ResourceLoader
import loading.LoaderFlows
import navigation.NavigationController
import navigation.NavigationCommand
import errors.apiErrorDestination
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import payment.PaymentRepository
import tormevan.app.data.payment.CorporateAccountResponse
import tormevan.app.data.payment.CorporatePaymentMethod
import savedstate.delegateSuppliedPropertyWithDefault
import snapshots.FlowBuilders
import state.MutableStates

class CorporateAccountViewModel(
    savedStateHandle: SavedStateHandle,
    val apiClient: ApiClient,
    val paymentRepository: PaymentRepository,
    val tracker: NavigationController,
    val accountRepository: AccountRepository
) : ViewModel() {
    val args: CorporateAccountArgs = run {
        val parser = JsonParser(JsonParser.Builder())
        // If the argument entry is missing, construction throws.
        val encodedArgs = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        parser.adapter(CorporateAccountArgs::class.java).fromJson(j1_2.d(encodedArgs))
    }

    /**
     * Stored in savedStateHandle, so the selection survives recreation. It starts at the
     * no-selection sentinel, which keeps submit disabled.
     */
    private var _paymentMethod: CorporatePaymentMethod by savedStateHandle.delegateSuppliedPropertyWithDefault {
        FlowBuilders.mutableStateOf(PaymentMethod)
    }

    /**
     * For each emitted method, the mapping runs updateFormValidity as a side effect and passes the
     * method on unchanged. This only happens while something collects the flow.
     */
    val paymentMethodFlow = TransformedFlow(
        { method: CorporatePaymentMethod ->
            updateFormValidity(method)
            method
        },
        FlowBuilders.observeState { _paymentMethod }
    ).toStateFlow(
        scope = viewModelScope,
        sharingStrategy = SharingStrategies.whileSubscribed(5_000),
        initialValue = PaymentMethod
    )

    /**
     * Keyed by field key and seeded from loaded values below. onSubmitClick sends a copy made with
     * toMap.
     */
    val fieldValues = mutableMapOf<String, String>()

    val responseFlow = ResourceLoader<CorporateAccountResponse>(
        paymentRepository.corporateAccountFetcher(args.accountId),
        paymentRepository.loadTrigger,
        onRefresh = paymentRepository.refreshAction()
    )

    val accountResponseFlow = TransformedFlow(
        { response: CorporateAccountResponse? ->
            response?.inputFields?.forEach { field ->
                val initialValue = field.value
                // A field whose loaded value is null leaves any existing entry for its key
                // untouched.
                if (initialValue != null) {
                    fieldValues[field.key] = initialValue
                }
            }
            response
        },
        LoaderFlows.dataFlow(responseFlow.state)
    ).toStateFlow(
        scope = viewModelScope,
        sharingStrategy = SharingStrategies.whileSubscribed(5_000),
        initialValue = null
    )

    val submitEnabledHolder = MutableStates.of(false)
    val submitEnabledFlow = submitEnabledHolder.asStateFlow()

    val dialogVisibleHolder = MutableStates.of(false)
    val dialogVisibleFlow = dialogVisibleHolder.asStateFlow()

    fun updateFormValidity(paymentMethod: CorporatePaymentMethod) {
        // The sentinel method always disables submit, whatever the fields hold.
        if (paymentMethod == PaymentMethod) {
            submitEnabledHolder.value = false
            return
        }

        // Until a response has loaded there is nothing to check, so the holder keeps its previous
        // value.
        val response = accountResponseFlow.value ?: return
        val fields = response.inputFields

        // True while every entered value still equals the value the account was loaded with
        var submitValid = true
        // Turns false on the first required field left empty or on any value shorter than its
        // minLength. For example, minLength 4 with "abc" fails.
        var hasValidFieldInput = true
        for (field in fields) {
            val fieldValue = fieldValues[field.key]
            if (fieldValue.isNullOrEmpty()) {
                if (field.required) {
                    hasValidFieldInput = false
                    // Skips the comparison below. Once a field is invalid, every exit of this
                    // method sets submit to false, so that comparison no longer matters.
                    continue
                }
            } else {
                val expectedFieldLength = field.minLength
                if (expectedFieldLength != null && fieldValue.length < expectedFieldLength) {
                    hasValidFieldInput = false
                    continue
                }
            }
            // Only an existing account is compared. After the first difference is found, later
            // fields are not checked.
            if (args.accountId != null && submitValid) {
                // For example, if the field was loaded as "ACME" and now holds "ACME2",
                // submitValid becomes false.
                val initialValue = fields.firstOrNull { it.key == field.key }?.value
                if (fieldValue != initialValue) {
                    submitValid = false
                }
            }
        }

        // An existing account can only be submitted when something differs from what was loaded
        if (args.accountId != null) {
            // Choosing a method that differs from the loaded one enables submit when the fields
            // are valid.
            if (paymentMethod.id != response.paymentMethod?.id) {
                // For example, if the account was loaded with method id "a" and the user picks
                // "b", submit follows field validity alone, even with no field changed.
                submitEnabledHolder.value = hasValidFieldInput
                return
            }
            // With the same method and no field changed there is nothing to save, so submit stays
            // off.
            if (submitValid) {
                submitEnabledHolder.value = false
                return
            }
        }
        // A new account (null accountId) comes straight here, so submit depends only on field
        // validity.
        submitEnabledHolder.value = hasValidFieldInput
    }

    /** The payment method chosen for the account (the payment method screen's answer). */
    fun onPaymentMethodSelected(paymentMethod: CorporatePaymentMethod) {
        _paymentMethod = paymentMethod
    }

    /**
     * Saves the form (a new account, or the changes of the one opened) with the chosen payment
     * method; the accounts list is told (CorporateAccountUpdatedResult) and shown again. A refusal
     * shows the API error and the form stays.
     */
    fun onSubmitClick() {
        // Disabling submit before launching means a second tap returns at the guard and is not
        // sent twice.
        if (!submitEnabledHolder.value) return
        submitEnabledHolder.value = false
        // Captured before the launch, so the request uses the method chosen at tap time.
        val paymentMethod = _paymentMethod
        viewModelScope.launch {
            try {
                paymentRepository.saveCorporateAccount(args.accountId, fieldValues.toMap(), paymentMethod.id)
                // Inclusive true pops this form itself and delivers true under the result key to
                // the screen below.
                tracker.navigate(NavigationCommand.PopBackStack("corporateAccountRoute/{argumentPlaceholder}", true,
                    NavigationCommand.NavigationResult(true, "CorporateAccountUpdatedResult", null)))
            } catch (e: Exception) {
                // Rethrown so that cancellation of viewModelScope is not shown as an API error.
                if (e is CancellationException) throw e
                // Re-enables submit so the same form can be retried.
                submitEnabledHolder.value = true
                tracker.navigate(apiErrorDestination(e))
            }
        }
    }

    companion object {
        /**
         * Marks that no method is selected. It is the initial value of _paymentMethod and
         * paymentMethodFlow, and updateFormValidity checks for it with ==.
         */
        val PaymentMethod = CorporatePaymentMethod("", "")
    }
}
