/*
 * Checks the registration form's phone input on a RegistrationViewModel built from the shared test
 * component. The test keeps country and phoneNumberField collected on the form's own scope. It
 * then feeds whole international numbers through onPhoneNumberChanged and waits for the country to
 * switch before reading the digits the field kept.
 */
package backend

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.launchIn
import androidx.lifecycle.viewModelScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tormevan.app.ui.screens.registration.RegistrationViewModel

/** The registration form's phone field: a typed dial code picks the country, the rest is the number. */
@RunWith(RobolectricTestRunner::class)
class RegistrationRulesTest {
    private val t = SigninTesting()
    private val c get() = t.component

    @After
    fun stop() = t.close()

    @Test
    fun aDialCodeSelectsTheCountryAndOnlyDigitsAreTaken() {
        val form = t.owned(RegistrationViewModel(SavedStateHandle(), c.apiClient, c.zoneRepository, c.analyticsTracker,
            c.accountRepository, resources.ResourceProvider(c.contextModule.context), c.userSession))
        form.country.launchIn(form.viewModelScope)
        form.phoneNumberField.launchIn(form.viewModelScope)
        // For "+371 2012 3456" the country becomes LV, and the field keeps the digits after the
        // dial code with the spaces dropped: 20123456.
        form.onPhoneNumberChanged("+371 2012 3456")
        until { form.country.value == country.Country.LV }
        assertEquals("20123456", form.phoneNumberField.value.enteredText)
        // updatePhoneNumber answers false for input containing letters.
        assertFalse(form.updatePhoneNumber("12ab"))
        // A second dial code switches the country again: +1 gives US and leaves 5550100.
        form.onPhoneNumberChanged("+1 555 0100")
        until { form.country.value == country.Country.US }
        assertEquals("5550100", form.phoneNumberField.value.enteredText)
        // Opening the form also records AUTHORIZATION_SCREEN_OPENED on the analytics tracker,
        // awaited because it may arrive asynchronously.
        until { c.analyticsTracker.events.contains("AUTHORIZATION_SCREEN_OPENED") }
    }
}
