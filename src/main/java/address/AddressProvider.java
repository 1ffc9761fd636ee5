/*
 * Contract for an address source: country code, fields provider, field names and per-field value
 * validation.
 */
package address;

import com.stripe.android.uicore.forms.FormFieldEntry;

import java.util.Set;

public interface AddressProvider {
    String getCountryCode();

    fi.a_2 getFieldsProvider();

    boolean validate(String value, FormFieldEntry field);

    Set getFieldNames();
}
