/*
 * Tests that a phone formatter for a known country prefixes its dial code, while one for an
 * unknown country keeps the whole number.
 */
package app.otp

import org.junit.Assert.assertEquals
import org.junit.Test

class PhoneNumberFormatterTest {
    @Test
    fun aKnownCountryPutsItsDialCodeBeforeTheNationalNumberAndAnUnknownOneTakesTheWholeNumber() {
        val germany = PhoneNumberFormatter.forCountry("DE")
        assertEquals("+49", germany.getPrefix())
        // The national trunk zero, the spaces and the dash are dropped: "0170 123-4567" becomes
        // "+49" followed by "1701234567".
        assertEquals("+491701234567", germany.format("0170 123-4567"))
        val unknown = PhoneNumberFormatter.forCountry("ZZ")
        assertEquals("", unknown.getPrefix())
        // With no prefix, the leading "00" becomes "+" and the spaces go, so "0044 20 123" becomes
        // "+4420123".
        assertEquals("+4420123", unknown.format("0044 20 123"))
        // At most 15 digits are kept.
        assertEquals("1234567890123456789".take(15), unknown.filter("1234567890123456789"))
    }
}
