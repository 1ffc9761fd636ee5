package app.payment2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import backend.PaymentEndpoints
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.AppContainer
import support.routeArguments
import support.shownTexts
import tormevan.app.ui.screens.paymentmethod.PaymentMethodViewModel
import app.payment.methods.PaymentMethodsLoaded
import tormevan.rider.data.payment.PaymentMethod
import java.time.Duration

/** The payment methods screen (paymentMethodRoute) on the ViewModel the activity's component builds. */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsScreenTest {
    private val app = AppContainer()

    @After
    fun stop() = app.close()

    @Test
    fun showsTheSavedMethodsTheChosenOneAndTheWayToAddACard() {
        val payments = app.component.paymentRepository
        runBlocking { PaymentEndpoints.of(app.backend).confirmSetup(payments.createSetupIntent().clientSecret, "Visa", "4242") }
        val vm = app.viewModel<PaymentMethodViewModel>(routeArguments("{}"))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The route hands the screen a callback that takes any of its events (NavRouteHandler, id 11).
        val events = mutableListOf<Any?>()
        val route: (Any?) -> Unit = { events += it }
        @Suppress("UNCHECKED_CAST")
        activity.setContent { PaymentMethodsScreens.PaymentMethodsScreen(vm, route as (PaymentMethod) -> Unit) }
        val decor = activity.window.decorView
        val deadline = System.currentTimeMillis() + 10_000
        while (shownTexts(decor).none { it.endsWith("Add a card") } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        val texts = shownTexts(decor)
        assertTrue(texts.toString(), texts.containsAll(listOf("Payment methods", "Wallet", "Visa •••• 4242", "+ Add a card")))
        assertEquals("card_1", vm.selectedMethodId.value)
        assertEquals(listOf("wallet", "card_1"), (events.single() as PaymentMethodsLoaded).methods.map { it.id })
    }
}
