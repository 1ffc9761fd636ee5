/*
 * Keeps only the default-value map, the fourth constructor argument. The other three arguments are
 * not stored.
 */
package paymentsheet.form;

import com.stripe.android.uicore.utils.FlowToStateFlow;

import observers.ObserverCallback;

import java.util.Map;

public final class FormFieldsState {

    public final Map fieldValues;

    public FormFieldsState(ObserverCallback source1, FlowToStateFlow source2, ObserverCallback source3, Map source4) {
        this.fieldValues = source4;
    }
}
