package paymentsheet.form;

import com.stripe.android.paymentsheet.model.PaymentSelection;

import java.util.LinkedHashMap;

/**
 * Pairs the form's field entries with the customer's save choice. `equals` compares the maps by
 * content but compares the save choices by reference.
 */
public final class FormFieldValues {

    public final LinkedHashMap fieldValuePairs;
    public final PaymentSelection.CustomerRequestedSave userRequestedReuse;

    public FormFieldValues(LinkedHashMap linkedHashMap, PaymentSelection.CustomerRequestedSave customerRequestedSave) {
        this.fieldValuePairs = linkedHashMap;
        this.userRequestedReuse = customerRequestedSave;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FormFieldValues)) {
            return false;
        }
        FormFieldValues formFieldValues = (FormFieldValues) obj;
        if (this.fieldValuePairs.equals(formFieldValues.fieldValuePairs) && this.userRequestedReuse == formFieldValues.userRequestedReuse) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // The result is reuse hash + 31 × map hash, so equal objects hash alike. Both fields are
        // dereferenced here, so neither may be null when hashing.
        return this.userRequestedReuse.hashCode() + (this.fieldValuePairs.hashCode() * 31);
    }

    public final String toString() {
        return "FormFieldValues(fieldValuePairs=" + this.fieldValuePairs + ", userRequestedReuse=" + this.userRequestedReuse + ")";
    }
}
