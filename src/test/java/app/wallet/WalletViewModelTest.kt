/*
 * Tests WalletViewModel against the backend replacement, building it by hand from a
 * BillingApi-backed WalletClient, its repositories, the analytics tracker and the navigator, with
 * WalletArgs("SHARING") as its route arguments. Tests seed wallet fields and cards on rule.backend
 * and call the ViewModel's click and resume handlers. They read results from its flows through
 * rule.await, and from navigation through nextRoute, which decodes the route's JSON arguments.
 * Navigation results go through a SavedStateHandle on which resultsOf registers the handlers, so
 * writing a key runs its handler in the ViewModel's scope.
 */
package app.wallet

import backend.ContainerBackend
import backend.PaymentEndpoints
import backend.WalletEndpoints
import balance.BalanceRepository
import billing.BillingApi
import core.AppScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import org.robolectric.Robolectric
import support.clickText
import support.settle
import support.shownTexts
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import results.NavigationResultKey
import results.NavigationResults
import org.robolectric.RobolectricTestRunner
import payments.PaymentApi
import remote.WalletClient
import repository.WalletRepository
import tormevan.app.ui.screens.wallet.WalletArgs

@RunWith(RobolectricTestRunner::class)
class WalletViewModelTest {
    @get:Rule
    val rule = ContainerBackend()

    /** As SwitchingProvider's case 94 builds it, from the container's singletons. */
    private fun walletViewModel(): WalletViewModel {
        // One client is passed to the ViewModel and to both repositories.
        val client = WalletClient(rule.provided<BillingApi>(rule.component.billingApiProvider))
        return WalletViewModel(rule.argsState(WalletArgs::class.java, WalletArgs("SHARING")), AppScope(), client,
            WalletRepository(client), BalanceRepository(client), rule.component.analyticsTracker, rule.navigator)
    }

    /** A card saved the way the provider's confirmation of a setup intent saves it. */
    private fun saveCard() = runBlocking {
        // The setup intent comes from the app's PaymentApi and is then confirmed on the backend
        // with brand and last digits, which yields the "Visa •••• 4242" label.
        val intent = rule.provided<PaymentApi>(rule.component.paymentApiProvider).createSetupIntent()
        PaymentEndpoints.of(rule.backend).confirmSetup(intent.clientSecret, "Visa", "4242")
    }

    @Test
    fun walletShowsTheDebtAndSendsDebtAndTopUpToThePaymentMethodWithTheirAmount() {
        // A balance of -3.5 becomes a debt of 350 in hundredths (3.5 × 100).
        rule.backend.wallet["balance"] = -3.5
        saveCard()
        val vm = walletViewModel()
        vm.onResume()
        // await calls this again after each looper run until the user flow has a value.
        val user = rule.await("the balance") { runBlocking { vm.userRepository.user.first() } }
        assertEquals(350L, user.debtAmount)
        assertEquals("Visa •••• 4242", vm.wallet.value!!.paymentMethodLabel)

        vm.onPayDebtClick()
        // The debt amount is passed to the payment method screen in its route arguments.
        assertTrue(rule.nextRoute().startsWith("paymentMethodRoute/{\"amount\":350,"))

        vm.onAddBalanceClick()
        // Option index 1 is the 20.00 top-up, sent as 2000.
        vm.onTopUpOptionClick(1)
        vm.onTopUpAddBalanceClick()
        // The action records the running top-up so that a later payment result can end it.
        assertEquals(WalletState.TopUpInProgress, vm.action)
        assertTrue(rule.nextRoute().startsWith("paymentMethodRoute/{\"amount\":2000,"))
    }

    @Test
    fun autoTopUpIsSwitchedAtTheBackendAndARefusalShowsTheApiError() {
        rule.backend.wallet["autoTopUp"] = mapOf("amount" to 2000.0)
        val vm = walletViewModel()
        // With no saved card, the switch is refused with an error route and the backend flag stays
        // false.
        vm.onAutoTopUpCheckedChange(true)
        assertTrue(rule.nextRoute().contains("the automatic top-up needs a saved card"))
        assertEquals(false, rule.backend.wallet["autoTopUpEnabled"])

        saveCard()
        vm.onAutoTopUpCheckedChange(true)
        // Waits until both the backend and the ViewModel's wallet show the switch on.
        rule.await("auto top-up on") { rule.backend.wallet["autoTopUpEnabled"] == true && vm.wallet.value?.autoTopUpEnabled == true }
        assertEquals(WalletState.None, rule.await { vm.action.takeIf { it == WalletState.None } })
        // A successful switch navigates nowhere.
        rule.noStep()
    }

    @Test
    fun aPromoThatNeedsACardAsksForACardFirst() {
        WalletEndpoints.of(rule.backend).promoNeedsCard = true
        val vm = walletViewModel()
        vm.onResume()
        rule.await("the wallet") { vm.wallet.value }
        vm.onAddPromoCodeClick()
        // The promo first sends the user to add a card, and the action remembers why.
        assertTrue(rule.nextRoute().startsWith("addPaymentCardRoute/"))
        assertEquals(WalletState.PromoAddCard, vm.action)

        saveCard()
        vm.onResume()
        rule.await("the card") { vm.wallet.value?.hasCard }
        // The card-added dialog's result goes on to the promo screen.
        val results = resultsOf(vm)
        // Writing the key runs the handler: with PromoAddCard pending it opens the promo screen,
        // resets the action and clears the stored result.
        results[NavigationResultKey.PaymentCardAddedNavigationResult.name] = app.paymentcard.PaymentCardAddedResultHandler
        assertTrue(rule.nextRoute().startsWith("addPromoCodeRoute/"))
        assertEquals(WalletState.None, vm.action)
        assertEquals(null, results.get<Any>(NavigationResultKey.PaymentCardAddedNavigationResult.name))
    }

    /** The wallet's saved state with the result handlers that NavigationResultsCoroutine registers. */
    private fun resultsOf(vm: WalletViewModel) = SavedStateHandle().also { handle ->
        fun on(key: NavigationResultKey, handler: functions.EffectBlock) = NavigationResults.collectResult(handle, key, vm.viewModelScope, handler)
        on(NavigationResultKey.WebPaymentCardAddedNavigationResult, WebPaymentCardAddedHandler(vm, null))
        on(NavigationResultKey.PaymentCardAddedNavigationResult, PaymentCardAddedHandler(vm, null))
        on(NavigationResultKey.AddPaymentCardNavigationResult, AddPaymentCardHandler(vm, null))
        on(NavigationResultKey.WebPaymentSuccessNavigationResult, WebPaymentSuccessHandler(vm, null))
        on(NavigationResultKey.ApiErrorNavigationResult, ApiErrorHandler(vm, null))
    }

    /** Back from a web payment: the card added there is confirmed, a payment reads the wallet again, an error ends the top-up. */
    @Test
    fun webPaymentResultsConfirmTheCardAndReadTheWalletAgain() {
        val vm = walletViewModel()
        val results = resultsOf(vm)
        results[NavigationResultKey.WebPaymentCardAddedNavigationResult.name] = true
        assertTrue(rule.nextRoute().startsWith("paymentCardAddedRoute/"))
        // The add-card result opens the payment method screen with the SHARING service type from
        // the wallet's arguments.
        results[NavigationResultKey.AddPaymentCardNavigationResult.name] = addcardresults.AddPaymentCardResult(null)
        assertTrue(rule.nextRoute().let { it.startsWith("paymentMethodRoute/") && "\"serviceType\":\"SHARING\"" in it })

        rule.backend.wallet["balance"] = 9.0
        // Set directly, as a started top-up would leave it.
        vm.action = WalletState.TopUpInProgress
        results[NavigationResultKey.WebPaymentSuccessNavigationResult.name] = outcome.DefaultOutcome
        // A web payment success reads the wallet again, so the seeded 9.0 shows up and the action
        // returns to None.
        assertEquals(9.0, rule.await("the wallet read again") { vm.wallet.value }.balance, 0.0)
        assertEquals(WalletState.None, vm.action)
        vm.action = WalletState.DebtInProgress
        // An API error ends the debt payment in progress.
        results[NavigationResultKey.ApiErrorNavigationResult.name] = "refused"
        rule.await("the payment over") { vm.action == WalletState.None }
    }

    /** The other version's handlers reach the same ViewModel: a reset of the sheet, the wallet read, a failed switch. */
    @Test
    fun theHandlersResetTheSheetReadTheWalletAndUndoAFailedSwitch() {
        rule.backend.wallet["balance"] = 12.0
        val vm = walletViewModel()
        vm.onResume()
        vm.onAddBalanceClick()
        // The invoker picks its work by index: 0 runs after the sheet was opened, 2 returns the
        // action, and 1 returns the wallet flow.
        WalletActionInvoker(vm, 0).invoke()
        assertEquals(WalletState.None, WalletActionInvoker(vm, 2).invoke())
        @Suppress("UNCHECKED_CAST")
        val wallet = WalletActionInvoker(vm, 1).invoke() as kotlinx.coroutines.flow.StateFlow<tormevan.rider.data.payment.WalletResponse?>
        assertEquals(12.0, rule.await("the wallet") { wallet.value }.balance, 0.0)

        // Given an exception, the invoke returns false and the action state stays off.
        assertEquals(false, SetLoadingCoroutine(vm, true, null).invoke(RuntimeException("refused"), null))
        assertEquals(false, vm.actionState.value)
    }
}
