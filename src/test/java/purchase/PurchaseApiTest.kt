/*
 * Checks wallet credit, passes and rides together against the maps of a fresh Backends backend,
 * which the tests seed directly: promo credit pays a pass, the pass's free minutes lower a ride's
 * price, and automatic top-up needs an amount and a saved card.
 */
package purchase

import backend.Backends
import backend.refusal
import billing.BillingApi
import kotlinx.coroutines.runBlocking
import offers.OfferApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ride.RideApi

class PurchaseApiTest {
    private val backends = Backends()
    private val api = backends.api(PurchaseApi::class.java)
    private val wallet = backends.api(BillingApi::class.java)

    @After
    fun stop() = backends.close()

    @Test
    fun promoCreditPaysAPassWhoseFreeMinutesCoverARide() = runBlocking {
        val offers = backends.api(OfferApi::class.java)
        // Seeded in upper case; redeeming spring5 succeeds, so the lookup these assertions expect
        // ignores case.
        backends.backend.promoCodes["SPRING5"] = 5.0
        assertEquals(404, refusal { offers.addPromoCode("OTHER", "1.0") })
        assertEquals(5.0, offers.addPromoCode("spring5", "1.0").amount, 0.0)
        assertEquals(409, refusal { offers.addPromoCode("SPRING5", "1.0") })
        assertEquals(listOf("SPRING5"), offers.promoInfo().redeemed.map { it.code })

        // The 5.0 credit is refused for pass 2 with 402 but buys pass 1, leaving a balance of 0.0;
        // a second purchase of the same pass gives 409.
        assertEquals(402, refusal { api.purchase(2) })
        val day = api.purchase(1)
        assertTrue(day.validUntil!! > System.currentTimeMillis())
        assertEquals(0.0, wallet.wallet().balance, 0.001)
        assertEquals(409, refusal { api.purchase(1) })
        assertEquals(listOf(1), api.subscriptions().active.map { it.id })

        // The pass's free minutes cover the ride's minute; the unlock price of 0.50 is still due.
        backends.backend.wallet["balance"] = 1.0
        val rides = backends.api(RideApi::class.java)
        rides.startRide(3, null, null)
        assertEquals(0.5, rides.endRide(null, null, emptyList()).ride!!.price!!, 0.001)

        // Cancelling returns the remaining active passes; cancelling again gives 404.
        assertEquals(emptyList<Int>(), api.cancelSubscription(1).active.map { it.id })
        assertEquals(404, refusal { api.cancelSubscription(1) })
    }

    @Test
    fun automaticTopUpNeedsAnAmount() = runBlocking {
        assertEquals(400, refusal { wallet.setAutoTopUp(true, null, null) })
        // It charges the saved card: without one it is refused.
        assertEquals(422, refusal { wallet.setAutoTopUp(true, 20.0, 5.0) })
        // A saved card comes from a setup intent that the backend's payment side confirms with a
        // brand and the last four digits.
        val intent = backends.api(payments.PaymentApi::class.java).createSetupIntent()
        backend.PaymentEndpoints.of(backends.backend).confirmSetup(intent.clientSecret, "Visa", "4242")
        val set = wallet.setAutoTopUp(true, 20.0, 5.0)
        assertTrue(set.autoTopUpEnabled)
        assertEquals(20.0, set.autoTopUp!!.amount, 0.0)
        // Turning top-up off keeps the stored amount of 20.0.
        assertEquals(false, wallet.setAutoTopUp(false, null, null).autoTopUpEnabled)
        assertEquals(20.0, wallet.wallet().autoTopUp!!.amount, 0.0)
    }
}
