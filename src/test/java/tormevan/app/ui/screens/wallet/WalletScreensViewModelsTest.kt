/*
 * Builds the wallet area's ViewModels from the ContainerBackend rule's component and checks them
 * against the wallet and payment data kept by the backend replacement. They cover the corporate
 * account form, list and delete dialog, promo code entry, insufficient funds and the FAQ. Form
 * tests write fieldValues directly and call updateFormValidity, which recomputes submitEnabledFlow
 * from the fields and the payment method passed in. Leaving a screen is read as navigation steps
 * through rule.nextStep or rule.nextRoute, and error dialogs are recognised by text inside the
 * next route.
 */
package tormevan.app.ui.screens.wallet

import account.AccountRepository
import androidx.lifecycle.viewModelScope
import api.ApiClient
import app.ui.payments.CorporateAccountsViewModel
import app.wallet.screens.InsufficientFundsViewModel
import backend.ContainerBackend
import backend.PaymentEndpoints
import corporateaccounts.CorporateAccountsRepository
import backend.WalletEndpoints
import navigation.NavigationCommand
import tormevan.app.ui.screens.corporateaccountdelete.DeleteCorporateAccountArgs
import tormevan.app.ui.screens.corporateaccountdelete.DeleteCorporateAccountViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import navigation.NavigationController
import offers.OfferApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import promocode.PromoCodeRepository
import purchase.PurchaseApi
import tormevan.app.data.payment.CorporatePaymentMethod
import tormevan.app.ui.screens.addpromocode.AddPromoCodeViewModel
import tormevan.app.ui.screens.corporateaccount.CorporateAccountArgs
import tormevan.app.ui.screens.corporateaccount.CorporateAccountViewModel
import tormevan.app.ui.screens.corporateaccounts.CorporateAccountsArgs
import tormevan.app.ui.screens.insufficientfunds.InsufficientFundsArgs
import tormevan.app.ui.screens.subscriptions.faq.FaqViewModel
import usecase.FaqUseCase

/** The wallet area's other screens, each ViewModel built from the container's singletons as SwitchingProvider's case passes them. */
@RunWith(RobolectricTestRunner::class)
class WalletScreensViewModelsTest {
    @get:Rule
    val rule = ContainerBackend()
    private val payments get() = rule.component.paymentRepository
    private val apiClient get() = rule.component.apiClient as ApiClient

    /**
     * A null account id opens a blank form, while an id loads that saved account for editing. The
     * navigator is cast to NavigationController, the type this constructor takes.
     */
    private fun corporateAccountViewModel(accountId: Int?) = CorporateAccountViewModel(
        rule.argsState(CorporateAccountArgs::class.java, CorporateAccountArgs(accountId)), apiClient, payments,
        rule.navigator as NavigationController, rule.component.accountRepository)

    @Test
    fun corporateAccountFormEnablesSubmitOnlyForValidChangedInput() {
        val vm = corporateAccountViewModel(null)
        vm.viewModelScope.launch { vm.accountResponseFlow.collect { } }
        // The form must have loaded before fields are written, or the load could replace them.
        rule.await("the form") { vm.accountResponseFlow.value }
        val card = CorporatePaymentMethod("wallet", "Wallet")
        vm.updateFormValidity(card)
        assertFalse("required fields are empty", vm.submitEnabledFlow.value)
        vm.fieldValues["name"] = "Acme"
        vm.fieldValues["email"] = "billing@acme.example"
        // Four characters count as too short for the VAT number. The eleven-character value set
        // next passes.
        vm.fieldValues["vatNumber"] = "DE12"
        vm.updateFormValidity(card)
        assertFalse("the VAT number is too short", vm.submitEnabledFlow.value)
        vm.fieldValues["vatNumber"] = "DE123456789"
        // CorporateAccountViewModel.PaymentMethod stands for no chosen method, so submit stays off
        // even though every field is now valid.
        vm.updateFormValidity(CorporateAccountViewModel.PaymentMethod)
        assertFalse("no payment method chosen", vm.submitEnabledFlow.value)
        vm.updateFormValidity(card)
        assertTrue(vm.submitEnabledFlow.value)

        // Saved, the account is a payment method; editing it unchanged gives nothing to submit.
        val saved = runBlocking { payments.saveCorporateAccount(null, vm.fieldValues, "wallet") }
        assertTrue(runBlocking { payments.refresh() }.paymentMethods.any { it.type == "CORPORATE" && it.label == "Acme" })
        val edit = corporateAccountViewModel(saved.id)
        edit.viewModelScope.launch { edit.accountResponseFlow.collect { } }
        rule.await("the account") { edit.accountResponseFlow.value }
        edit.updateFormValidity(card)
        // Loaded and unchanged, the form offers nothing to submit, so submit stays off.
        assertFalse(edit.submitEnabledFlow.value)
        edit.fieldValues["name"] = "Acme Ltd"
        edit.updateFormValidity(card)
        assertTrue(edit.submitEnabledFlow.value)
        // Another method chosen does not make an emptied field valid.
        edit.fieldValues["name"] = ""
        edit.updateFormValidity(CorporatePaymentMethod("card_1", "Visa"))
        assertFalse(edit.submitEnabledFlow.value)
    }

    @Test
    fun corporateAccountIsSavedWithItsPaymentMethodAndARefusalKeepsTheForm() {
        val vm = corporateAccountViewModel(null)
        vm.viewModelScope.launch { vm.accountResponseFlow.collect { } }
        rule.await("the form") { vm.accountResponseFlow.value }
        val wallet = CorporatePaymentMethod("wallet", "Wallet")
        vm.onPaymentMethodSelected(wallet)
        vm.fieldValues["name"] = "Acme"
        vm.fieldValues["email"] = "not an address"
        vm.updateFormValidity(wallet)
        // The form itself accepts the malformed address. The refusal comes back as an error route
        // naming the address, and submit stays enabled so the form can be sent again.
        vm.onSubmitClick()
        assertTrue(rule.nextRoute().contains("e-mail address is not valid"))
        assertTrue(vm.submitEnabledFlow.value)

        vm.fieldValues["email"] = "billing@acme.example"
        vm.onSubmitClick()
        // Success pops back with the CorporateAccountUpdatedResult key, and the backend then holds
        // exactly one account, with the corrected address.
        assertEquals("CorporateAccountUpdatedResult", (rule.nextStep() as NavigationCommand.PopBackStack).result?.resultKey)
        assertEquals("billing@acme.example", WalletEndpoints.of(rule.backend).corporateAccounts.single()["email"])
    }

    @Test
    fun corporateAccountsListLoadsPagesAndReloadsAfterADeletion() {
        // Saves three accounts named Firm 0 to Firm 2, each with no payment method.
        repeat(3) { i -> runBlocking { payments.saveCorporateAccount(null, mapOf("name" to "Firm $i", "email" to "f$i@x.example"), null) } }
        val vm = CorporateAccountsViewModel(rule.argsState(CorporateAccountsArgs::class.java, CorporateAccountsArgs()),
            rule.component.analyticsTracker, rule.component.userSession, payments as CorporateAccountsRepository)
        vm.viewModelScope.launch { vm.uiState.collect { } }
        assertEquals(listOf("Firm 0", "Firm 1", "Firm 2"), rule.await("the accounts") { vm.uiState.value }.map { it.name })
        // Deleted through the repository, not the ViewModel. The collected list reloads by itself,
        // and the wait ends once two entries remain.
        runBlocking { payments.deleteCorporateAccount(2) }
        rule.await("the list without it") { vm.uiState.value?.takeIf { it.size == 2 } }
    }

    @Test
    fun deletingACorporateAccountReturnsToTheListAndAnUnknownOneShowsTheError() {
        val saved = runBlocking { payments.saveCorporateAccount(null, mapOf("name" to "Acme", "email" to "a@acme.example"), null) }
        fun dialog(id: Int) = DeleteCorporateAccountViewModel(rule.argsState(DeleteCorporateAccountArgs::class.java,
            DeleteCorporateAccountArgs(id, "Acme")), apiClient, payments, rule.navigator, rule.component.accountRepository)
        // A save always returns an id here. Deleting pops back to the accounts list with the
        // update result key and leaves the backend with no accounts.
        dialog(saved.id!!).onDeleteClick()
        val back = rule.nextStep() as NavigationCommand.PopBackStack
        assertEquals("corporateAccountsRoute/{argumentPlaceholder}", back.route)
        assertEquals("CorporateAccountUpdatedResult", back.result?.resultKey)
        assertEquals(emptyList<Any>(), WalletEndpoints.of(rule.backend).corporateAccounts)

        val again = dialog(saved.id!!)
        // The same id a second time no longer exists at the backend. The dialog shows an error
        // route saying so and turns its busy flag off again.
        again.onDeleteClick()
        assertTrue(rule.nextRoute().contains("no such corporate account"))
        assertFalse(again.deleteInProgressFlow.value)
        // The other version's failure handler clears the same busy flag.
        again.isLoading.value = true
        // The flag is set by hand just above, so the handler's clearing of it is observable.
        // Called with a throwable, it returns false.
        assertEquals(false, corporate.account.DisableLoadingOnError(again, null).invoke(RuntimeException("refused"), null))
        assertFalse(again.deleteInProgressFlow.value)
    }

    @Test
    fun promoCodeRedeemedShowsTheMessageAndAnUnknownOneIsRefused() {
        // A code worth 5.0 at the backend. The lower-case entry below is still redeemed against
        // it.
        rule.backend.promoCodes["SPRING5"] = 5.0
        val vm = AddPromoCodeViewModel(rule.argsState(String::class.java, ""), rule.component.analyticsTracker, apiClient,
            rule.component.accountRepository, PromoCodeRepository(rule.provided<OfferApi>(rule.component.offerApiProvider)))
        // The first call passes the code as an argument. The second passes null after setting the
        // code with updatePromoCode, so both ways in are covered.
        vm.onSubmitButtonClick("nope", "1.0")
        // The refusal shows no dialog, so the wait is on the submit button leaving its loading
        // state.
        rule.await("the refusal") { vm.state.value.takeIf { !it.isSubmitButtonLoading } }
        assertFalse(vm.state.value.promoCodeRedeemedDialogData.isVisible)
        vm.updatePromoCode("spring5")
        vm.onSubmitButtonClick(null, "1.0")
        val dialog = rule.await("the dialog") { vm.state.value.promoCodeRedeemedDialogData.takeIf { it.isVisible } }
        assertEquals("5.0 EUR added to the wallet", dialog.message)
        // Redeeming credits the wallet with the code's value and records the success event last in
        // analytics.
        assertEquals(5.0, rule.backend.wallet["balance"])
        assertEquals("PROMO_CODE_SUCCESSFULLY_ENTERED", rule.component.analyticsTracker.events.last())
    }

    @Test
    fun insufficientFundsPaysWithTheMethodOrInTheWalletOrEndsTheRideAndFaqReadsItsContent() {
        // With a method id the pay button opens the payment method route. The second instance,
        // built with only the amount, opens the wallet route instead.
        val funds = InsufficientFundsViewModel(rule.navigator, rule.argsState(InsufficientFundsArgs::class.java,
            InsufficientFundsArgs(250, "card_1", true)), rule.component.balanceRepository)
        assertEquals(InsufficientFundsArgs(250, "card_1", true), funds.args)
        funds.onPayClick()
        assertTrue((rule.nextStep() as NavigationCommand.ToRoute).route.startsWith("paymentMethodRoute/"))
        funds.onEndRideClick()
        // Ending the ride pops back to home, carrying the InsufficientFundsEndRideNavigationResult
        // key.
        val home = rule.nextStep() as NavigationCommand.PopBackStack
        assertEquals("homeRoute" to "InsufficientFundsEndRideNavigationResult", home.route to home.result?.resultKey)
        val toWallet = InsufficientFundsViewModel(rule.navigator, rule.argsState(InsufficientFundsArgs::class.java,
            InsufficientFundsArgs(250)), rule.component.balanceRepository)
        toWallet.onPayClick()
        assertTrue((rule.nextStep() as NavigationCommand.ToRoute).route.startsWith("walletRoute/"))

        // The FAQ's purchase API comes through rule.provided. The first answer's text is built
        // from the backend's day pass, at 5.0 EUR for 1 day.
        val faq = FaqViewModel(FaqUseCase(rule.provided<PurchaseApi>(rule.component.purchaseApiProvider)), apiClient)
        faq.viewModelScope.launch { faq.questions.collect { } }
        val loaded = rule.await("the questions") { faq.questions.value as? FaqViewModel.FaqUiState.Success }
        assertTrue(loaded.questions.first().answer.startsWith("Day pass: 5.0 EUR for 1 days"))
    }
}
