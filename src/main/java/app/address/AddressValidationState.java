/*
 * Builds a set of reactive validation flows over one address form. A state flow holds the field
 * list built from the entry's initial value, and every other flow is derived from it. So each
 * derived flow re-emits whenever that state changes.
 */
package app.address;

import app.bridge.DelegatingAdapter;

import collections.EmptyList;

import app.payment2.FlowOperators;

import jallerix.JalleRixFunction;

import rental.RentalInput;

import rider.RiderFlow;

import streams.MutableFlowState;

import app.ui.TextFieldLambdaDispatcher;

public final class AddressValidationState {
    public final MutableFlowState addressFlow;
    public final RiderFlow nameValid;
    public final RiderFlow cityValid;
    public final RiderFlow postalValid;
    public final RiderFlow formValid;

    public AddressValidationState(RentalInput entryAddress, DelegatingAdapter fields) {
        // addressFlow is the single source; the street, city, postal and type flows all map from
        // it.
        this.addressFlow = FlowOperators.toStateFlow(
            fields.buildFieldList(null, entryAddress.initialValue, EmptyList.INSTANCE)
        );

        RiderFlow streetFlow = FlowOperators.mapFlow(
            FlowOperators.mapFlowWith(this.addressFlow, new JalleRixFunction(5)),
            new JalleRixFunction(6)
        );
        // nameValid is the same object as streetFlow. That flow is also the second input to the
        // city and postal combinations and the first input to formValid, so all four results
        // depend on it.
        this.nameValid = streetFlow;
        RiderFlow cityFlow = FlowOperators.mapFlow(
            this.addressFlow,
            new JalleRixFunction(7)
        );
        TextFieldLambdaDispatcher cityCheck = new TextFieldLambdaDispatcher(10);
        // combineTwo pairs the city projection with the street flow through dispatcher 10. A
        // further mapping then turns the pair into cityValid. The postal chain below follows the
        // same shape with dispatcher 11 and function 10.
        RiderFlow combinedCity = FlowOperators.combineTwo(cityFlow, streetFlow, cityCheck);
        this.cityValid = FlowOperators.mapFlowWith(combinedCity, new JalleRixFunction(8));
        RiderFlow postalFlow = FlowOperators.mapFlow(
            this.addressFlow,
            new JalleRixFunction(9)
        );
        TextFieldLambdaDispatcher postalCheck = new TextFieldLambdaDispatcher(11);
        RiderFlow combinedPostal = FlowOperators.combineTwo(postalFlow, streetFlow, postalCheck);
        this.postalValid = FlowOperators.mapFlowWith(combinedPostal, new JalleRixFunction(10));
        RiderFlow typeFlow = FlowOperators.mapFlow(
            this.addressFlow,
            new JalleRixFunction(11)
        );
        TextFieldLambdaDispatcher typeCheck = new TextFieldLambdaDispatcher(12);
        // formValid is the combination itself, with no mapping applied afterwards, unlike
        // cityValid and postalValid.
        this.formValid = FlowOperators.combineTwo(streetFlow, typeFlow, typeCheck);
    }
}
