/*
 * Builds the payment-method screens' ViewModels from the ContainerBackend rule's component and
 * drives them against the backend replacement. That backend keeps saved cards, setup intents, the
 * default method and the wallet balance. Each test starts a collector on the UI state, waits for
 * Content through rule.await and takes the navigation step the ViewModel emits on load. It then
 * checks later steps, pulled one at a time with rule.nextStep or rule.nextRoute. ViewModels made
 * by the helper are recorded so their scopes can be cancelled after every test.
 */
package tormevan.app.ui.screens.paymentmethod

import androidx.lifecycle.viewModelScope
import app.paymentcard.PaymentCardAddedViewModel
import app.paymentcard.PaymentCardAddedResultHandler
import ay.ResourceProvider
import ay.StringsProvider
import backend.ContainerBackend
import backend.PaymentEndpoints
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import kotlinx.coroutines.runBlocking
import navigation.NavigationCommand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tormevan.app.ui.screens.deletecard.DeleteCardViewModel
import tormevan.app.ui.screens.paymentcardadded.PaymentCardAddedArgs
import user.DeleteService
import yt.PaymentConfig

/** The payment method screens' ViewModels, built from the container's singletons, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodViewModelTest {
    @get:Rule
    val rule = ContainerBackend()
    private val payments get() = rule.component.paymentRepository

    /**
     * Every ViewModel the helper makes goes into this list, so that clear can cancel its scope.
     * Otherwise the collectors a test launched on that scope would outlive the test.
     */
    private val built = mutableListOf<PaymentMethodViewModel>()

    @After
    fun clear() = built.forEach { it.viewModelScope.cancel() }

    private fun paymentMethodViewModel(args: PaymentMethodArgs): PaymentMethodViewModel {
        val app = RuntimeEnvironment.getApplication()
        return PaymentMethodViewModel(rule.argsState(PaymentMethodArgs::class.java, args), payments, rule.component.apiClient,
            rule.component.accountRepository, rule.navigator, rule.component.analyticsTracker, StringsProvider(app),
            ResourceProvider(app), rule.component.dispatcherProvider, PaymentConfig("pk_test_rider")).also { built += it }
    }

    /**
     * Creates a setup intent through the repository and confirms it at the backend under the given
     * last four digits. The card then exists before any ViewModel reads the list.
     */
    private fun saveCard(last4: String) = runBlocking {
        PaymentEndpoints.of(rule.backend).confirmSetup(payments.createSetupIntent().clientSecret, "Visa", last4)
    }

    /**
     * Waits through rule.await until the UI state is Content, and returns that Content. A test
     * that calls this again just reads the current Content.
     */
    private fun content(vm: PaymentMethodViewModel) =
        rule.await("the methods") { vm.paymentMethodUiState.value as? PaymentMethodUiState.Content }

    @Test
    fun methodsAreListedTheChosenOneIsSetAndARemovedOneLeavesTheList() {
        saveCard("4242")
        saveCard("1881")
        val vm = paymentMethodViewModel(PaymentMethodArgs())
        vm.viewModelScope.launch { vm.paymentMethodUiState.collect { } }
        val shown = content(vm)
        assertEquals(listOf("Wallet", "Visa •••• 4242", "Visa •••• 1881"), shown.paymentMethods.map { it.label })
        // With two cards saved, the selected method is card_2 rather than the wallet that heads
        // the list.
        assertEquals(PaymentMethodUiState.Content.Method("card_2", false), shown.selectedMethod)
        // Loading hands the home screen its method as a NavigationRoute step. It has to be taken
        // here so that the next step read is the one the update produces.
        assertTrue(rule.nextStep() is NavigationCommand.NavigationRoute)

        // The update stores the chosen id as the backend's default and then navigates to the home
        // route, as the next checks show.
        PaymentMethodViewModel.launchSelectedMethodUpdate(vm, "card_1")
        val result = rule.nextStep() as NavigationCommand.NavigationRoute
        assertEquals("homeRoute", result.identifier)
        assertEquals("card_1", PaymentEndpoints.of(rule.backend).defaultMethodId)

        runBlocking { payments.delete("card_1") }
        // The deletion goes through the repository, not the ViewModel. The collected state picks
        // it up and shrinks to the wallet plus one card, and the selection falls back to the
        // wallet.
        rule.await("the list without it") { content(vm).paymentMethods.takeIf { it.size == 2 } }
        assertEquals("wallet", content(vm).selectedMethod?.id)
    }

    @Test
    fun aTopUpIsChargedToTheChosenCardAndARefusedOneEndsOnThePaymentError() {
        saveCard("4242")
        val vm = paymentMethodViewModel(PaymentMethodArgs(amount = 2000))
        vm.viewModelScope.launch { vm.paymentMethodUiState.collect { } }
        content(vm)
        rule.nextStep()
        // The amount is in minor units: charging 2000 to the card leaves the wallet balance at
        // 20.0.
        vm.launchPayment(2000, "top-up", vm.viewModelScope)
        val success = rule.nextRoute()
        assertTrue(success, success.startsWith("paymentSuccessRoute/{\"paymentStatusCode\":\"pi_"))
        assertEquals(20.0, rule.backend.wallet["balance"])

        // The wallet itself can't be charged into the wallet: the payment error dialog.
        PaymentMethodViewModel.launchSelectedMethodUpdate(vm, "wallet")
        rule.nextStep()
        vm.launchPayment(500, "top-up", vm.viewModelScope)
        // The list read again after the choice hands the home its method once more, at any point between.
        assertEquals(NavigationCommand.ToRoute("paymentErrorRoute", true), generateSequence { rule.nextStep() }.first { it !is NavigationCommand.NavigationRoute })
        assertEquals(20.0, rule.backend.wallet["balance"])
        // The refused payment leaves the wallet selected, not marked as gone.
        assertEquals(false, vm.selectedMethodState.value?.gone)
    }

    @Test
    fun addingACardOpensASetupWithTheProviderAndItsFailureEndsOnThePaymentError() {
        val vm = paymentMethodViewModel(PaymentMethodArgs())
        vm.viewModelScope.launch { vm.paymentMethodUiState.collect { } }
        content(vm)
        rule.nextStep()
        val addCard = rule.await("the add rows") { vm.addPaymentMethods.value.firstOrNull() }
        assertEquals("ADD_CARD", addCard.type)

        vm.onAddPaymentMethodClick(addCard)
        // The setup request appears on the payment launcher's request flow. Its client secret is
        // the only key among the backend's setup intents.
        val setup = rule.await("the card setup") { vm.paymentLauncher.request.value }
        val intents = PaymentEndpoints.of(rule.backend).setupIntents
        assertEquals(setOf(setup.clientSecret), intents.keys)
        assertEquals("ADD_CARD-in-progress", vm.selectedMethodId.value)
        // A second click while the ADD_CARD-in-progress selection is pending creates no new
        // intent, so the count stays at 1.
        vm.onAddPaymentMethodClick(addCard)
        assertEquals(1, intents.size)

        // The provider can't be reached: the payment SDK answers Failed.
        vm.onStripePaymentResultError()
        assertEquals(NavigationCommand.ToRoute("paymentErrorRoute", true), rule.nextStep())
        // After the failure the pending add action is cleared to empty. No card was saved, so a
        // refreshed list holds only the wallet.
        assertEquals("", vm._addPaymentMethodAction)
        assertEquals(listOf("Wallet"), runBlocking { payments.refresh() }.paymentMethods.map { it.label })
    }

    @Test
    fun cardAddedAndDeleteCardDialogsNavigate() {
        val added = PaymentCardAddedViewModel(rule.navigator,
            rule.argsState(PaymentCardAddedArgs::class.java, PaymentCardAddedArgs()), payments)
        // Pops the card-added route, carrying the PaymentCardAddedResultHandler value in the
        // result's isSuccess.
        added.navigateWithResult()
        val pop = rule.nextStep() as NavigationCommand.PopBackStack
        assertEquals("paymentCardAddedRoute/{argumentPlaceholder}", pop.route)
        assertEquals(PaymentCardAddedResultHandler, pop.result?.isSuccess)

        // DeleteService gets its profile API through rule.provided on the component's provider,
        // next to the user session.
        val delete = DeleteCardViewModel(rule.component.apiClient, rule.navigator, DeleteService(rule.provided(rule.component.profileApiProvider), rule.component.userSession), rule.component.accountRepository)
        delete.navigateToDeleteCard()
        assertEquals(NavigationCommand.ToRoute("deleteCardRoute", true), rule.nextStep())
    }
}
