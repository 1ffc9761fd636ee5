/*
 * Checks FormFieldValuesFilter, which turns entered form values into FormFieldValues using
 * defaults from FormFieldsState. It returns null when a field is left incomplete.
 */
package paymentsheet.form

import com.stripe.android.paymentsheet.model.PaymentSelection.CustomerRequestedSave
import com.stripe.android.uicore.forms.FormFieldEntry as FieldValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class FormFieldValuesFilterTest {

    /**
     * Only the fourth argument, the defaults, is set; the other state arguments stay null.
     */
    private fun filter(defaults: Map<String, String?>) =
        FormFieldValuesFilter(FormFieldsState(null, null, null, defaults), null)

    @Test
    fun dropsHiddenFieldsAndFillsBlankOnesFromDefaults() {
        val values = linkedMapOf(
            "name" to FieldValue(" ", false),
            "email" to FieldValue("a@b.c", true),
            "code" to FieldValue("x", true),
        )
        val defaults = mapOf("name" to "Ann", "code" to "y", "city" to " ")
        val result = filter(defaults).invoke(values, setOf("code"), CustomerRequestedSave.RequestReuse, null)
        val expected = linkedMapOf(
            "email" to FieldValue("a@b.c", true),
            "name" to FieldValue("Ann", true),
            "code" to FieldValue("y", true),
        )
        // name's blank value takes the default Ann and becomes complete. code, named in the set
        // passed, takes its default y over x. email stays as entered. city's default adds nothing.
        // Map equality ignores order.
        assertEquals(FormFieldValues(expected, CustomerRequestedSave.RequestReuse), result)
    }

    @Test
    fun anIncompleteFieldYieldsNoValues() {
        val values = linkedMapOf("number" to FieldValue("4242", false), "email" to FieldValue("a@b.c", true))
        // number is incomplete, so the result is null even though number has a default.
        assertNull(filter(mapOf("number" to "1111")).invoke(values, emptySet<String>(), CustomerRequestedSave.NoRequest, null))
    }
}
