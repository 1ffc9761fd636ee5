/*
 * Drives PaymentApi against the backend replacement. Cards are added through PaymentEndpoints, as
 * a completed card setup would add them.
 */
package payments

import backend.Backends
import backend.PaymentEndpoints
import backend.refusal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import tormevan.rider.data.payment.ChargeBody

class PaymentApiTest {
    private val backends = Backends()
    private val api = backends.api(PaymentApi::class.java)

    @After
    fun stop() = backends.close()

    @Test
    fun chargesNeedAPositiveAmountAndACardAndOneAskingForActionSettlesOnlyWhenConfirmed() = runBlocking {
        // With no card saved yet, a charge is refused with 422.
        assertEquals(422, refusal { api.charge(ChargeBody(500)) })
        // Confirms the setup intent the API just created, which adds a card.
        val card = PaymentEndpoints.of(backends.backend).confirmSetup(api.createSetupIntent().clientSecret, "Visa", "3155")
        assertEquals(400, refusal { api.charge(ChargeBody(0)) })
        // card_9 is not a saved card.
        assertEquals(404, refusal { api.charge(ChargeBody(500, "card_9")) })

        // The stored card map is changed directly, so the next charge needs confirmation.
        card["requiresAction"] = true
        val pending = api.charge(ChargeBody(500))
        assertEquals("requires_action", pending.status)
        // Nothing is credited until confirmPayment; afterwards, a charge of 500 shows as 5.0 in
        // the wallet.
        assertEquals(0.0, backends.backend.wallet["balance"])
        assertEquals("succeeded", api.confirmPayment(pending.id).status)
        assertEquals(5.0, backends.backend.wallet["balance"])
        assertEquals(404, refusal { api.confirmPayment("pi_unknown") })
    }

    @Test
    fun savingACardCostsWhatTheSetupSaysAndTheWalletCantBeRemoved() = runBlocking {
        // Set before the setup intent is created, so createSetupIntent reports it.
        PaymentEndpoints.of(backends.backend).saveCardCost = 0.5
        assertEquals(0.5, api.createSetupIntent().saveCardCost, 0.0)
        PaymentEndpoints.of(backends.backend).confirmSetup(api.createSetupIntent().clientSecret, "Visa", "4242")
        // Saving the card takes the 0.5 cost from the wallet, which drops below zero.
        assertEquals(-0.5, backends.backend.wallet["balance"])
        assertEquals(409, refusal { api.deletePaymentMethod("wallet") })
        // Removing the card leaves the wallet as the selected method.
        assertEquals("wallet", api.deletePaymentMethod("card_1").selectedPaymentMethodId)
    }
}
