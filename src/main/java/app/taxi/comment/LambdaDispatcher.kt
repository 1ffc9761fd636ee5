/*
 * Callback that writes values into form elements when an included flag differs from
 * owner.lastIncluded, which it then updates. True writes the payload, or an empty map; false
 * writes values rebuilt from the controller; a null or unchanged flag writes nothing and returns
 * null.
 */
package app.taxi.comment

import app.otp.FieldIdentifier
import app.otp.FormController
import app.otp.FormElement

internal class LambdaDispatcher(
    private val owner: FormController,
    private val payload: Map<FieldIdentifier, String>?,
) : (List<FormElement>, Boolean?) -> Unit? {

    // Values are pushed into the elements only when the included flag actually changes.
    override fun invoke(targets: List<FormElement>, included: Boolean?): Unit? {
        val changed = if (included != owner.lastIncluded) {
            owner.lastIncluded = included
            included
        } else {
            null
        }
        val affected = listOfNotNull(if (!owner.hideLeadingElement) owner.leadingElement else null) + targets
        return changed?.let {
            val values = if (it) payload ?: emptyMap() else buildValues(owner)
            affected.forEach { element -> element.applyValues(values) }
        }
    }

    private fun buildValues(controller: FormController): Map<FieldIdentifier, String> = controller.rawValues.mapValues {
            // Example: raw {retained: a, x: b} with current {x: c} gives {retained: a, x: c}; keys
            // absent from currentValues become empty strings.
            if (it.key == FieldIdentifier.retained) it.value else controller.currentValues[it.key].orEmpty()
        }
}
