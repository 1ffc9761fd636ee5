/*
 * Zero-argument callback with three branches chosen by kind. It either combines a producer result
 * with five flow values, starts a vehicle load for one selected vehicle, or forwards its arguments
 * to CameraInputButtonKt.e. target and thunk1 to thunk6 are cast per branch, so callers must
 * supply matching types.
 */
package app.rider.ui;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.location.Location;

import app.map.ActionDispatcher;
import app.sharing.items.SharingItem;
import app.sharing.map.LoadVehiclesLambda;
import app.sharing.map.MapViewModel;
import app.sharing.map.PricingErrorHandler;
import app.sharing.map.ReloadVehiclesLambda;
import app.sharing.map.SetFlagLambda;
import app.sharing.map.SharingViewModel;
import app.sharing.map.UpdateVehiclesLambda;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputButtonKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function6;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

import tormevan.rider.data.vehicle.SharingVehicle;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SharingMapCallback implements Function0 {
    public final int kind;
    public final Object target;
    public final Object thunk1;
    public final Object thunk2;
    public final Object thunk3;
    public final Object thunk4;
    public final Object thunk5;
    public final Object thunk6;

    public SharingMapCallback(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, int i) {
        this.kind = i;
        this.target = obj;
        this.thunk1 = obj2;
        this.thunk2 = obj3;
        this.thunk3 = obj4;
        this.thunk4 = obj5;
        this.thunk5 = obj6;
        this.thunk6 = obj7;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The producer's result comes first, followed by the five flow values in thunk
                // order, as the six target arguments.
                Object produceState = ((FlowCollectOwner) this.thunk1).producer.invoke();
                Object value = ((StateFlow) this.thunk2).getValue();
                Object value2 = ((StateFlow) this.thunk3).getValue();
                Object value3 = ((StateFlow) this.thunk4).getValue();
                Object value4 = ((StateFlow) this.thunk5).getValue();
                Object value5 = ((StateFlow) this.thunk6).getValue();
                return ((Function6) this.target).invoke(produceState, value, value2, value3, value4, value5);
            case 1:
                SharingVehicle sharingVehicle = (SharingVehicle) this.thunk2;
                int i = sharingVehicle.id;
                Iterable pairs = (Set) this.thunk3;
                // keep the (key, zone) pairs that belong to this vehicle
                ArrayList matching = new ArrayList();
                for (Object element : pairs) {
                    Pair pair = (Pair) element;
                    // A pair is kept when its key is in the vehicle's allowedKeys and its zone
                    // equals zoneId. Because the source is a Set and all kept pairs share one
                    // zone, no key is kept twice.
                    if (sharingVehicle.allowedKeys.contains(pair.getFirst()) && ((Number) pair.getSecond()).intValue() == sharingVehicle.zoneId) {
                        matching.add(element);
                    }
                }
                // The list is presized to the matched count. For example, allowedKeys {3, 5},
                // zoneId 2 and pairs (3,2), (5,1), (7,2) leave only (3,2), giving the key list
                // [3].
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(matching, 10));
                int size = matching.size();
                int index = 0;
                while (index < size) {
                    Object element = matching.get(index);
                    index++;
                    arrayList.add(Integer.valueOf(((Number) ((Pair) element).getFirst()).intValue()));
                }
                List snapshot = Qh.n_2.f0(arrayList);
                SharingItem sharingItem = (SharingItem) this.thunk5;
                // The selected item's index is used only when an item exists and the index is not
                // negative, so -1 becomes null.
                Integer num = sharingItem != null ? Integer.valueOf(sharingItem.index) : null;
                if (num != null && num.intValue() < 0) {
                    num = null;
                }
                // Only the pricing error handler uses this dispatcher.
                ActionDispatcher actionDispatcher = new ActionDispatcher(7, (SharingViewModel) this.thunk6, sharingVehicle);
                MapViewModel mapViewModel = (MapViewModel) this.target;
                // When the store reports disabled for null, nothing is loaded and Unit is
                // returned.
                if (mapViewModel.preferenceStore.isEnabled(null)) {
                    Location location = (Location) ((MutableStateFlow) mapViewModel.locationProvider.locationHolder.state).getValue();
                    SetFlagLambda setFlagLambda = new SetFlagLambda(mapViewModel, null);
                    String query = (String) this.thunk4;
                    // The load step gets the vehicle id, current location, query and index; the
                    // update step gets the query, the filtered key list and the same index.
                    LoadVehiclesLambda loadVehiclesLambda = new LoadVehiclesLambda(mapViewModel, i, location, query, num, null);
                    UpdateVehiclesLambda updateVehiclesLambda = new UpdateVehiclesLambda(mapViewModel, query, snapshot, num, null);
                    PricingErrorHandler pricingErrorHandler = new PricingErrorHandler(actionDispatcher, mapViewModel, null);
                    ReloadVehiclesLambda reloadVehiclesLambda = new ReloadVehiclesLambda(mapViewModel, 1);
                    // load runs in the thunk1 scope with the five lambdas in the order built
                    // above.
                    mapViewModel.vehicleRepository.load((CoroutineScope) this.thunk1, setFlagLambda, loadVehiclesLambda, updateVehiclesLambda, pricingErrorHandler, reloadVehiclesLambda);
                }
                return Unit.INSTANCE;
            default:
                CameraInputType inputType = (CameraInputType) this.thunk3;
                String externalOnlyUri = (String) this.thunk4;
                // Arguments pass through unchanged, with thunk2 and thunk5 as the two f.j_2
                // values.
                return CameraInputButtonKt.e((Function0) this.target, (Context) this.thunk1, (f.j_2) this.thunk2, inputType, externalOnlyUri, (f.j_2) this.thunk5, (MutableState) this.thunk6);
        }
    }
}
