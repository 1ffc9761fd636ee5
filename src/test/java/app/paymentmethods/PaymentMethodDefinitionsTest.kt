/*
 * Tests the payment method definitions: which requirement flags each one asks for, and whether
 * each counts as available against a lambda that accepts only the "ideal" code.
 */
package app.paymentmethods

import app.paymentcore.ChatRepository
import app.paymentcore.StandardRequirement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PaymentMethodDefinitionsTest {

    /**
     * The lambda implements ChatRepository and accepts only "ideal".
     */
    private val acceptsIdealOnly = ChatRepository { code -> code == "ideal" }

    @Test
    fun delayedMethodsNeedTheMerchantsConsentOnlyWhenAskedFor() {
        // Passing true adds the delayed-method requirement; passing false leaves the set empty.
        assertEquals(setOf(StandardRequirement.MerchantSupportsDelayedPaymentMethods), IdealDefinition.INSTANCE.getRequiredFlags(true))
        assertTrue(IdealDefinition.INSTANCE.getRequiredFlags(false).isEmpty())
        // Konbini needs both requirements even when false is passed.
        assertEquals(
            setOf(StandardRequirement.MerchantSupportsDelayedPaymentMethods, StandardRequirement.UnsupportedForSetup),
            KonbiniDefinition.INSTANCE.getRequiredFlags(false),
        )
    }

    @Test
    fun availabilityFollowsWhatTheMerchantAccepts() {
        assertTrue(IdealDefinition.INSTANCE.isAvailable(acceptsIdealOnly))
        assertFalse(KlarnaDefinition.INSTANCE.isAvailable(acceptsIdealOnly))
        assertFalse(GrabPayDefinition.INSTANCE.isAvailable(acceptsIdealOnly))
        // LinkCardBrand counts as available even though the lambda refuses any code but "ideal".
        assertTrue(LinkCardBrandDefinition.INSTANCE.isAvailable(acceptsIdealOnly))
    }
}
