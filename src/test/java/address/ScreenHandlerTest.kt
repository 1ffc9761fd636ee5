/*
 * Checks three kinds of ScreenHandler against real payment SDK form elements. Kind 22 merges the
 * fields' errors, kind 23 joins the fields' values, and kinds 28 and 27 turn a country into its
 * list label, with and without a flag. Email fields are built with a starting text, so each
 * field's validity is known at once.
 */
package address

import com.stripe.android.core.model.Country
import com.stripe.android.uicore.elements.EmailConfig
import com.stripe.android.uicore.elements.FieldError
import com.stripe.android.uicore.elements.IdentifierSpec
import com.stripe.android.uicore.elements.SimpleTextElement
import com.stripe.android.uicore.elements.SimpleTextFieldController
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The address form's pieces in address.ScreenHandler, over the payment SDK's own form fields. */
@RunWith(RobolectricTestRunner::class)
class ScreenHandlerTest {

    private fun email(text: String) =
        SimpleTextElement(IdentifierSpec.Email, SimpleTextFieldController(EmailConfig(), initialValue = text))

    @Suppress("UNCHECKED_CAST")
    private fun combined(kind: Int, fields: List<SimpleTextElement>) = ScreenHandler(kind).invoke(fields) as StateFlow<Any?>

    @Test
    fun theFormShowsTheFirstFieldErrorAndNoneWhenAllFieldsAreValid() {
        val valid = email("rider@example.com")
        val invalid = email("rider")
        // With one valid and one invalid email, the merged error must carry the invalid field's
        // own error message.
        val error = combined(22, listOf(valid, invalid)).value as FieldError?
        assertNotNull(error)
        assertEquals(invalid.sectionFieldErrorController().error.value!!.errorMessage, error!!.errorMessage)
        // The merged error is null when every field is valid, and null for an empty field list.
        assertNull(combined(22, listOf(valid, email("other@example.com"))).value)
        assertNull(combined(22, emptyList()).value)
    }

    @Test
    fun theFormsValuesAreTheFieldsValuesInOrder() {
        val first = email("rider@example.com")
        val second = email("rider")
        // The expected value is the two fields' values joined with +, so the order must follow the
        // order of the fields.
        assertEquals(
            first.getFormFieldValueFlow().value + second.getFormFieldValueFlow().value,
            combined(23, listOf(first, second)).value,
        )
    }

    @Test
    fun aCountryIsListedWithItsFlagOrAGlobeWhenItsCodeIsNoFlag() {
        // The expected prefixes are escaped emoji. "XYZ" has no flag, so it gets the globe, and
        // kind 27 gives the bare name.
        assertEquals("\uD83C\uDDE9\uD83C\uDDEA Germany", ScreenHandler(28).invoke(Country("DE", "Germany")))
        assertEquals("\uD83C\uDF10 Elsewhere", ScreenHandler(28).invoke(Country("XYZ", "Elsewhere")))
        assertEquals("Germany", ScreenHandler(27).invoke(Country("DE", "Germany")))
    }
}
