/*
 * Turns the current field entries, the hidden identifiers and the save choice into a
 * `FormFieldValues`, or into null when any entry is incomplete. `invoke` copies its three inputs
 * onto a fresh instance and runs `invokeSuspend` on it directly. The result is built in three
 * steps. First, hidden keys are dropped. Next, missing or blank entries are filled from the
 * non-blank defaults in `formFieldsState.fieldValues`. Finally, every remaining entry must report
 * complete.
 */
package paymentsheet.form;

import kotlin.Unit;

import collections.CollectionUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import com.stripe.android.paymentsheet.model.PaymentSelection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import lambdas.QuadFunction;

import text.StringUtils;

import app.home.ResultUtils;

import com.stripe.android.uicore.forms.FormFieldEntry;

public final class FormFieldValuesFilter extends SuspendLambda implements QuadFunction {
    public final FormFieldsState formFieldsState;
    public Map fieldValuePairs;
    public Set hiddenIdentifiers;
    public PaymentSelection.CustomerRequestedSave userRequestedReuse;

    public FormFieldValuesFilter(FormFieldsState formFieldsState, Continuation continuation) {
        super(4, continuation);
        this.formFieldsState = formFieldsState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Map map = (Map) obj;
        Set set = (Set) obj2;
        PaymentSelection.CustomerRequestedSave customerRequestedSave = (PaymentSelection.CustomerRequestedSave) obj3;
        Continuation continuation = (Continuation) obj4;
        FormFieldsState formFieldsState = this.formFieldsState;
        FormFieldValuesFilter formFieldValuesFilter = new FormFieldValuesFilter(formFieldsState, continuation);
        formFieldValuesFilter.fieldValuePairs = map;
        formFieldValuesFilter.hiddenIdentifiers = set;
        formFieldValuesFilter.userRequestedReuse = customerRequestedSave;
        return formFieldValuesFilter.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        Map map = this.fieldValuePairs;
        Set set = this.hiddenIdentifiers;
        PaymentSelection.CustomerRequestedSave customerRequestedSave = this.userRequestedReuse;
        FormFieldsState formFieldsState = this.formFieldsState;
        // `LinkedHashMap` keeps the insertion order of the incoming map in the result. For
        // example, a map of {name, email} with hidden set {email} leaves {name}.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (!set.contains(entry.getKey())) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        // Defaults are written into this copy, which then becomes the returned map.
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(linkedHashMap);
        // Missing or blank entries fall back to the non-blank default value
        for (Map.Entry entry2 : (Set<Map.Entry>) formFieldsState.fieldValues.entrySet()) {
            FormFieldEntry fieldValue = (FormFieldEntry) linkedHashMap2.get(entry2.getKey());
            // An entry counts as missing when its key is absent, when its value is null, or when
            // its value is blank. In any of these cases the default may replace it.
            if ((fieldValue != null ? fieldValue.getValue() : null) == null || StringUtils.isBlank(fieldValue.getValue())) {
                CharSequence charSequence = (CharSequence) entry2.getValue();
                if (charSequence != null && !StringUtils.isBlank(charSequence)) {
                    // Default-filled entries are created with the completeness flag set to true,
                    // so they pass the check below. For example, {city: ("", incomplete)} with
                    // default {city: "abc"} becomes {city: ("abc", complete)}. A hidden key that
                    // was removed above is added back here if its default is non-blank.
                    linkedHashMap2.put(entry2.getKey(), new FormFieldEntry((String) entry2.getValue(), true));
                }
            }
        }
        // The object is built before the completeness check but is returned only when that check
        // passes.
        FormFieldValues formFieldValues = new FormFieldValues(linkedHashMap2, customerRequestedSave);
        Collection collection = linkedHashMap2.values();
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(collection, 10));
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            arrayList.add(Boolean.valueOf(((FormFieldEntry) it.next()).isComplete()));
        }
        // Any incomplete entry yields no form values
        if (!arrayList.isEmpty()) {
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                if (!((Boolean) it2.next()).booleanValue()) {
                    return null;
                }
            }
        }
        return formFieldValues;
    }
}
