/*
 * Applies a successful unlock to the view model: after onVehicleUnlocked it clears isProcessing,
 * adds the unlocked vehicle id to activeVehicleIds and records the ride id in currentRideId. It
 * then builds a RideResponse, merging the vehicle and addons into the pending fetcher's cached
 * response when there is one or starting a new one otherwise, and hands it with the new id list to
 * updateRide. A non-empty manual unlock message opens a dialog, and every run ends by clearing
 * _isSubmitting and cancelling unlockTimeout.
 */
package app.sharing.map;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import tormevan.core.data.DialogIcon$EmojiDialogIcon;
import tormevan.core.ui.screens.apierror.DialogArgs;
import tormevan.rider.data.vehicle.Addon;
import tormevan.rider.data.vehicle.RideResponse;
import tormevan.rider.data.vehicle.SharingVehicle;

import app.fetch.CacheEntry;
import app.fetch.Fetcher;
import app.home.DialogUiFactory;
import app.home.ResultUtils;
import kotlin.Unit;
import collections.IterableUtils;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import flows.MutableFlowState;
import functions.EffectBlock;
import navigation.Destination;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import unlock.UnlockRequest;

public final class UnlockVehicleCoroutine extends SuspendLambda implements EffectBlock {
    public Object result;
    public final SharingViewModel viewModel;

    public UnlockVehicleCoroutine(SharingViewModel sharingViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = sharingViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UnlockVehicleCoroutine unlockVehicleCoroutine = new UnlockVehicleCoroutine(this.viewModel, continuation);
        unlockVehicleCoroutine.result = obj;
        return unlockVehicleCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object objCreate = create((UnlockRequest) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        ((UnlockVehicleCoroutine) objCreate).invokeSuspend(unit);
        return Boolean.TRUE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        UnlockRequest unlockRequest = (UnlockRequest) this.result;
        SharingViewModel sharingViewModel = this.viewModel;
        // onVehicleUnlocked runs before any flow below is changed.
        SharingViewModel.onVehicleUnlocked(sharingViewModel);
        MutableStateFlow isProcessing = sharingViewModel.isProcessing;
        isProcessing.setValue(null, Boolean.FALSE);
        MutableStateFlow activeVehicleIds = sharingViewModel.activeVehicleIds;
        Collection currentIds = (Collection) activeVehicleIds.getValue();
        int unlockedId = unlockRequest.vehicle.id;
        // The same vehicleIds list written to activeVehicleIds is passed to updateRide later.
        ArrayList vehicleIds = IterableUtils.plus(currentIds, new Integer(unlockedId));
        activeVehicleIds.setValue(null, vehicleIds);
        int rideId = unlockRequest.rideId;
        Integer rideIdValue = new Integer(rideId);
        MutableStateFlow currentRideId = sharingViewModel.currentRideId;
        // currentRideId takes the request's rideId, which also becomes the ride id of a fresh
        // response below.
        currentRideId.setValue(null, rideIdValue);
        Fetcher fetcher = (Fetcher) sharingViewModel.pendingRequest.getValue();
        MutableFlowState cache;
        CacheEntry entry;
        RideResponse cached;
        // A cached response is used only when the fetcher, its cache and the cached entry are all
        // non-null; any missing link gives null.
        if (fetcher != null && (cache = fetcher.cache) != null && (entry = (CacheEntry) ((MutableStateFlow) cache.state).getValue()) != null) {
            cached = (RideResponse) entry.data;
        } else {
            cached = null;
        }
        SharingVehicle vehicle = unlockRequest.vehicle;
        RideResponse response;
        merge: {
            if (cached != null) {
                // The merged vehicle list and the deduplicated addons replace those fields in a
                // copy of the cached response.
                ArrayList mergedVehicles = IterableUtils.plus((Collection) cached.vehicles, vehicle);
                ArrayList mergedAddons = IterableUtils.plusAll((Collection) cached.addons, (Iterable) unlockRequest.addons);
                // Keep the first addon of each id
                HashSet seenIds = new HashSet<>();
                ArrayList distinctAddons = new ArrayList<>();
                int size = mergedAddons.size();
                int i = 0;
                while (i < size) {
                    Object addon = mergedAddons.get(i);
                    i++;
                    int addonId = ((Addon) addon).id;
                    // HashSet.add returns false for an id already seen, so addon ids 2, 5, 2 keep
                    // only the first two entries, in their order.
                    if (seenIds.add(new Integer(addonId))) {
                        distinctAddons.add(addon);
                    }
                }
                response = RideResponse.copy(cached, mergedVehicles, distinctAddons, 54);
                // A null copy falls through to building a fresh response, as when nothing is
                // cached.
                if (response != null) {
                    break merge;
                }
            }
            // Fresh response holding only the unlocked vehicle; its addons come straight from the
            // request and are not deduplicated.
            List singleVehicle = Collections.singletonList(vehicle);
            int requestRideId = unlockRequest.rideId;
            List addons = unlockRequest.addons;
            response = new RideResponse(singleVehicle, false, null, addons, requestRideId, false, 38, null);
        }
        sharingViewModel.updateRide(vehicleIds, response);
        String message = vehicle.manualUnlockMessage;
        // The dialog is shown only for a non-null, non-empty message, which becomes its text.
        if (message != null && message.length() != 0) {
            DialogIcon$EmojiDialogIcon icon = new DialogIcon$EmojiDialogIcon(null, "\ud83d\udd12", 0, 5, null);
            Destination destination = DialogUiFactory.dialogDestination(new DialogArgs(message, null, icon, null, "alert.manual.unlock.title", null, null, null,
                    false, null, false, null, 4074, null), null, 6);
            sharingViewModel.navigator.navigate(destination);
        }
        // These last steps run on every path, whether or not the dialog was shown.
        MutableStateFlow isSubmitting = sharingViewModel._isSubmitting;
        isSubmitting.setValue(null, Boolean.FALSE);
        sharingViewModel.unlockTimeout.cancel();
        return Boolean.TRUE;
    }
}
