package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import app.controller.ApplicationContext
import app.localization.Translations
import androidx.lifecycle.viewModelScope
import destinations.routeWithArgs
import errors.apiErrorDestination
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.AppNavigator
import navigation.NavigationCommand
import purchase.PurchaseApi
import strings.StringResolver
import tormevan.app.ui.screens.subscriptioncancel.CancelSubscriptionArgs
import tormevan.rider.data.subscription.Subscription
import tormevan.rider.data.subscription.SubscriptionsResponse
import user.UserRefresh

/**
 * The subscriptions screen: the plans on offer and those held, one chosen and bought with the
 * wallet balance (a balance short of the price is refused), the area the plans are for, the
 * valid-in / valid-for explanations, the FAQ and cancelling a held one.
 */
open class SubscriptionViewModel(private val api: PurchaseApi, val navigator: AppNavigator, appContext: ApplicationContext? = null) : ViewModel() {
    private val state = MutableStateFlow(SubscriptionState())
    val uiState: StateFlow<SubscriptionState> = state.asStateFlow()

    /** The state as the screen collects it. */
    fun stateFlow(composer: Composer?): StateFlow<SubscriptionState> = uiState

    private val plans = MutableStateFlow<SubscriptionsResponse?>(null)
    @JvmField val subscriptionsResponseFlow: StateFlow<SubscriptionsResponse?> = plans.asStateFlow()

    /** Whether the plans were read: false after a failed read, which the screen offers to retry. */
    @JvmField val validFlow = MutableStateFlow(true)

    /** The id of the area (fleet) the plans are shown for; none until the rider picks one. */
    @JvmField val selectedAreaFlow = MutableStateFlow<Int?>(null)

    /** The screen's texts: the app's string resources by key. */
    @JvmField val stringProvider = StringProvider(MutableStateFlow(StringResolver(Translations(appContext?.context)::text)))

    class StringProvider(val strings: StateFlow<StringResolver>)

    /** Reads the plans again (refresher.c() in the compiled callers). */
    val refresher = Refresher { load() }

    fun interface Refresher {
        fun c()
    }

    private var loadGeneration = 0

    init {
        load()
    }

    private fun load() {
        val generation = ++loadGeneration
        viewModelScope.launch {
            state.update { it.copy(isLoading = true) }
            try {
                val response = api.subscriptions(selectedAreaFlow.value)
                if (generation != loadGeneration) return@launch
                plans.value = response
                validFlow.value = true
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                if (generation == loadGeneration) validFlow.value = false
            } finally {
                if (generation == loadGeneration) state.update { it.copy(isLoading = false) }
            }
        }
    }

    fun onBackButtonClick() = navigator.navigateUp()

    fun onSubscriptionItemClick(subscription: Subscription) = state.update { it.copy(subscription = subscription) }

    /** Shows the plans of the area picked. */
    fun onAreaClick(areaId: Int) {
        selectedAreaFlow.value = areaId
        load()
    }

    fun onFaqClick() = navigator.navigate(NavigationCommand.ToRoute("subscriptionsFaqRoute"))

    /** Buys the chosen plan with the wallet balance; a refusal (short balance, held already) shows the API error. */
    fun onPurchaseButtonClick() {
        val chosen = state.value.subscription ?: return
        viewModelScope.launch {
            state.update { it.copy(isLoading = true) }
            try {
                api.purchase(chosen.id)
                plans.value = api.subscriptions(selectedAreaFlow.value)
                UserRefresh.request()
                state.update { it.copy(showSuccessDialog = true) }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                navigator.navigate(apiErrorDestination(e))
            } finally {
                state.update { it.copy(isLoading = false) }
            }
        }
    }

    fun onCancelSubscriptionClick(subscriptionId: Int) {
        val name = plans.value?.active?.firstOrNull { it.id == subscriptionId }?.name
        navigator.navigate(routeWithArgs("cancelSubscriptionRoute/{argumentPlaceholder}", CancelSubscriptionArgs::class.java,
            CancelSubscriptionArgs(subscriptionId, name)))
    }

    fun onValidInClick() = state.update { it.copy(showValidInDialog = true) }

    fun onValidForClick() = state.update { it.copy(showValidForDialog = true) }

    fun onValidInDialogDismissRequest() = state.update { it.copy(showValidInDialog = false) }

    fun onValidForDismissRequest() = state.update { it.copy(showValidForDialog = false) }

    fun onSubscriptionPurchaseSuccessDialogDismissRequest() = state.update { it.copy(showSuccessDialog = false) }
}
