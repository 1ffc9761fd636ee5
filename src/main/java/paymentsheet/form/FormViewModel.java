/*
 * Builds a payment form's derived state from a list of sources. The constructor looks for the
 * first `CountryFieldsState` among the fields of the `SectionElement` sources and merges its
 * hidden identifiers with a locally held set flow. Those hidden identifiers, the source value
 * flows and the repository defaults then go through `FormFieldValuesFilter` to produce
 * `completeFormValues`. `derivedFormState` combines the same hidden identifiers with each source's
 * items flow. `FormInitJob` is launched on the view model's scope during construction.
 */
package paymentsheet.form;

import app.ui.TextFieldLambdaDispatcher;

import app.address.CombinedFlow;
import app.address.ListMapper;

import com.stripe.android.uicore.utils.FlowToStateFlow;

import context.AppContext;

import collections.IterableUtils;
import collections.CollectionUtils;
import collections.MutableCollectionUtils;
import collections.EmptyList;
import collections.EmptySet;

import androidx.lifecycle.C0_2;
import androidx.lifecycle.v0_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import country.CountryFieldsState;

import launching.CoroutineLauncher;

import ui.FlowAwaitKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import ui.ObservableState;
import ui.FlowSource;
import ui.CombinedState;

import app.payment2.FlowOperators;

import elements.SectionElement;
import elements.RentalRepository;

import repository.FormRepository;

import observers.ObserverCallback;

public final class FormViewModel extends C0_2 {

    public final List paymentSources;
    public final FormRepository formRepository;
    public final FlowToStateFlow hiddenIdentifiers;
    public final CombinedState completeFormValues;
    public final FlowToStateFlow derivedFormState;

    public FormViewModel(List paymentSources, FormRepository formRepository) {
        this.paymentSources = paymentSources;
        this.formRepository = formRepository;
        ArrayList sectionElements = new ArrayList();
        for (Object item : (Iterable) paymentSources) {
            if (item instanceof SectionElement) {
                sectionElements.add(item);
            }
        }
        ArrayList arrayList = new ArrayList();
        // Fields from every section are flattened into one list in source order.
        for (Object sectionElement : sectionElements) {
            MutableCollectionUtils.addAll(arrayList, (Iterable) ((SectionElement) sectionElement).fields);
        }
        ArrayList countryFields = new ArrayList();
        for (Object field : arrayList) {
            if (field instanceof CountryFieldsState) {
                countryFields.add(field);
            }
        }
        // Only the first country field is used. When there is none, the hidden set falls back to a
        // constant empty set.
        CountryFieldsState countryFieldsState = (CountryFieldsState) IterableUtils.firstOrNull(countryFields);
        // This flow starts as an empty set and is only read through the combination assigned to
        // `hiddenIdentifiers`.
        MutableStateFlow ff = FlowAwaitKt.mutableState(EmptySet.INSTANCE);
        // The job receives `this` before `hiddenIdentifiers`, `completeFormValues` and
        // `derivedFormState` have been assigned.
        CoroutineLauncher.launch(v0_2.i(this), null, 0, new FormInitJob(this, null), 3);
        ObservableState hiddenState = countryFieldsState != null ? countryFieldsState.hiddenIdentifiers : null;
        if (hiddenState == null) {
            hiddenState = FlowOperators.constantState(EmptySet.INSTANCE);
        }
        this.hiddenIdentifiers = FlowOperators.combineStates(hiddenState, ff, new TextFieldLambdaDispatcher(19));
        // `combineSourceFlows` runs once per wrapper, so each wrapper gets its own combined flow.
        ObserverCallback sourceFlow1 = new ObserverCallback(combineSourceFlows(), 1);
        ObserverCallback sourceFlow2 = new ObserverCallback(combineSourceFlows(), 2);
        FlowToStateFlow source3 = this.hiddenIdentifiers;
        // The defaults are read once, at construction. `FormFieldsState` keeps whatever map this
        // returns.
        Map p2 = (Map) formRepository.defaultValues.getValue();
        FormFieldsState formFieldsState = new FormFieldsState(sourceFlow2, source3, sourceFlow1, p2);
        // The argument order must match the casts in `FormFieldValuesFilter.invoke`. `sourceFlow2`
        // must supply the field map, the hidden identifiers must supply the set, and `sourceFlow1`
        // must supply the save choice.
        this.completeFormValues = FlowAwaitKt.combine(sourceFlow2, source3, sourceFlow1, new FormFieldValuesFilter(formFieldsState, null));
        List list = paymentSources;
        ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
        // Every element of `paymentSources` is cast to `RentalRepository` here, unlike the
        // filtered `SectionElement` pass above. Any element of another type makes the constructor
        // throw `ClassCastException`.
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList2.add(((RentalRepository) it.next()).itemsFlow());
        }
        // With no sources, the items side is a constant flattened empty list. Otherwise it is a
        // `CombinedFlow` over each source's items flow, mapped through `ListMapper`.
        this.derivedFormState = FlowOperators.combineStates(source3, new FlowToStateFlow(arrayList2.isEmpty() ? FlowOperators.constantState(CollectionUtils.flatten(IterableUtils.toList(EmptyList.INSTANCE))) : new CombinedFlow((FlowSource[]) ((Collection) IterableUtils.toList(arrayList2)).toArray(new FlowSource[0]), 4), new ListMapper(arrayList2, 3)), new TextFieldLambdaDispatcher(20));
    }

    /**
     * Each call builds new objects. With no sources, it returns an `AppContext` over an empty
     * list. Otherwise it returns a `CombinedFlow` over every source's `valuesFlow`, in list order,
     * and every element must be a `RentalRepository`.
     */
    public final FlowSource combineSourceFlows() {
        boolean isEmpty = this.paymentSources.isEmpty();
        EmptyList emptyList = EmptyList.INSTANCE;
        if (isEmpty) {
            return new AppContext(4, emptyList);
        }
        List list = this.paymentSources;
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(((RentalRepository) it.next()).valuesFlow());
        }
        return new CombinedFlow((FlowSource[]) ((Collection) IterableUtils.toList(arrayList)).toArray(new FlowSource[0]), 3);
    }
}
