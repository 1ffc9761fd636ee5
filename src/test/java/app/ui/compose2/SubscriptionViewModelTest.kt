/*
 * Drives SubscriptionViewModel and CancelSubscriptionViewModel directly, with no UI, against the
 * backend replacement that the ContainerBackend rule starts. Each test builds a ViewModel from the
 * container's PurchaseApi and navigator. It then uses rule.await to run the main looper until a
 * flow holds a value, and nextRoute or nextStep to take the navigation commands that the rule
 * collects from the navigator. Wallet balance and held subscriptions are set and checked on
 * rule.backend.
 */
package app.ui.compose2

import app.subscription.SubscriptionViewModel
import backend.ContainerBackend
import navigation.NavigationCommand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import purchase.PurchaseApi
import subscription.CancelSubscriptionUseCase
import tormevan.app.ui.screens.subscriptioncancel.CancelSubscriptionArgs
import tormevan.app.ui.screens.subscriptioncancel.CancelSubscriptionViewModel

@RunWith(RobolectricTestRunner::class)
class SubscriptionViewModelTest {
    @get:Rule
    val rule = ContainerBackend()
    /**
     * A getter, so the API is taken from the container only when a test runs, after the rule's
     * before() has pointed the backend setting at the replacement.
     */
    private val api get() = rule.provided<PurchaseApi>(rule.component.purchaseApiProvider)

    @Test
    fun theAreaPickedShowsItsPlansAndTheAreasWithPlansStayListed() {
        val vm = SubscriptionViewModel(api, rule.navigator)
        // await returns the first value that is neither null nor false, so this waits for the
        // first loaded response.
        val all = rule.await("the plans") { vm.subscriptionsResponseFlow.value }
        assertEquals(null, vm.selectedAreaFlow.value)
        assertEquals(listOf("City", "Campus"), all.areas!!.map { it.name })
        assertEquals(listOf("SCOOTER", "BIKE"), all.subscriptions.first().vehicleTypes)

        // The test treats 2 as the Campus area's id.
        vm.onAreaClick(2)
        // The takeIf makes await wait for the filtered response instead of returning the
        // unfiltered one still held in the flow.
        val campus = rule.await("the campus plans") { vm.subscriptionsResponseFlow.value?.takeIf { it.subscriptions.size == 1 } }
        assertEquals(listOf("Day pass"), campus.subscriptions.map { it.name })
        // Filtering by area leaves the areas list whole, so the picker still offers every area.
        assertEquals(listOf("City", "Campus"), campus.areas!!.map { it.name })
        assertEquals(2, vm.selectedAreaFlow.value)
    }

    @Test
    fun aPlanIsBoughtWithTheWalletOnlyWhenTheBalanceCoversItAndCanBeCancelled() {
        val vm = SubscriptionViewModel(api, rule.navigator)
        val plans = rule.await("the plans") { vm.subscriptionsResponseFlow.value }
        vm.onSubscriptionItemClick(plans.subscriptions.first { it.name == "Day pass" })
        // The starting balance does not cover the Day pass, so the refusal arrives as a route
        // whose decoded arguments carry the message, and nothing is held.
        vm.onPurchaseButtonClick()
        assertTrue(rule.nextRoute().contains("insufficient funds"))
        assertEquals(emptyList<Any>(), rule.backend.heldSubscriptions)

        // 7.0 covers the plan: 7.0 minus a 5.0 price leaves the 2.0 checked below.
        rule.backend.wallet["balance"] = 7.0
        vm.onPurchaseButtonClick()
        rule.await("the success dialog") { vm.uiState.value.showSuccessDialog }
        assertEquals(2.0, rule.backend.wallet["balance"])
        assertEquals(listOf(1), vm.subscriptionsResponseFlow.value!!.active.map { it.id })

        vm.onCancelSubscriptionClick(1)
        val route = rule.nextRoute()
        // Route arguments travel as JSON in braces after the route name.
        assertTrue(route, route.startsWith("cancelSubscriptionRoute/{") && route.contains("\"subscriptionId\":1"))
        // argsState stores the arguments in the saved state the way the route would pass them.
        val cancel = CancelSubscriptionViewModel(rule.argsState(CancelSubscriptionArgs::class.java, CancelSubscriptionArgs(1, "Day pass")),
            rule.component.apiClient, rule.navigator, rule.component.accountRepository, CancelSubscriptionUseCase(api))
        cancel.onConfirmClick()
        assertEquals(NavigationCommand.PopBackStack("subscriptionsRoute/{argumentPlaceholder}", false), rule.nextStep())
        assertEquals(emptyList<Any>(), rule.backend.heldSubscriptions)
        // A second confirm finds subscription 1 already gone, and the backend's refusal shows as
        // an error route.
        cancel.onConfirmClick()
        assertTrue(rule.nextRoute().contains("that subscription is not held"))
    }
}
