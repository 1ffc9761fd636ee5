/*
 * Zero-argument action whose behavior is chosen by kind, with its three Object fields cast per
 * kind in invoke. Kind 0 reports an EndRental through a callback, kind 1 asks a MapViewModel to
 * fetch vehicles, and kind 2 reports an OpenPricing. Kind 3 delegates to BlockViewKt.d and returns
 * that result instead of Unit. The two typed constructors fix kinds 2 and 3, and the general
 * constructor takes the kind from its caller.
 */
package app.map.rental;

import app.sharing.map.MapViewModel;
import app.sharing.map.OpenPricing;
import kotlin.Unit;
import functions.ActionCallback;
import kotlinx.coroutines.CoroutineScope;
import sharing.SharingItem;
import vehicles.VehicleLevelInfo;

import io.intercom.android.sdk.blocks.lib.models.Block;
import io.intercom.android.sdk.survey.block.BlockViewKt;

import java.io.Serializable;

import kotlin.jvm.functions.Function1;

import tormevan.rider.data.vehicle.SharingVehicle;

public final class DeferredActionWrapper implements ActionCallback {
    public final int kind;
    public final Object source;
    public final Object callback;
    public final Object extra;
    public final boolean flag;

    /**
     * Field values must match the casts in invoke for the chosen kind, because a mismatch fails
     * with ClassCastException when invoke runs, not here.
     */
    public DeferredActionWrapper(Object obj, Object obj2, Serializable serializable, boolean z, int i) {
        this.kind = i;
        this.source = obj;
        this.callback = obj2;
        this.extra = serializable;
        this.flag = z;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                VehicleLevelInfo vehicleLevelInfo = (VehicleLevelInfo) this.source;
                // A null vehicle level makes this kind do nothing.
                if (vehicleLevelInfo != null) {
                    ((Function1) this.callback).invoke(new EndRental((Integer) this.extra, vehicleLevelInfo.getId(), this.flag));
                }
                break;
            case 1:
                ((MapViewModel) this.source).fetchVehicles((CoroutineScope) this.callback, ((SharingVehicle) this.extra).id, this.flag);
                break;
            case 2:
                SharingVehicle sharingVehicle = (SharingVehicle) this.source;
                // -1 is sent when the vehicle ignores packages or no item is given. For example,
                // an item with id 7 yields 7 only when ignoresPackages is false.
                int packageId = -1;
                if (!sharingVehicle.ignoresPackages) {
                    SharingItem sharingItem = (SharingItem) this.extra;
                    if (sharingItem != null) {
                        packageId = sharingItem.id;
                    }
                }
                ((Function1) this.callback).invoke(new OpenPricing(sharingVehicle.id, sharingVehicle.pricingId, packageId, this.flag));
                break;
            default:
                return BlockViewKt.d(this.flag, (Function1) this.callback, (Block) this.source, (ActionCallback) this.extra);
        }
        return Unit.INSTANCE;
    }

    public DeferredActionWrapper(SharingVehicle sharingVehicle, SharingItem sharingItem, Function1 function1, boolean z) {
        this.kind = 2;
        this.source = sharingVehicle;
        this.extra = sharingItem;
        this.callback = function1;
        this.flag = z;
    }

    public DeferredActionWrapper(boolean z, Function1 function1, Block block, ActionCallback actionCallback) {
        this.kind = 3;
        this.flag = z;
        this.callback = function1;
        this.source = block;
        this.extra = actionCallback;
    }
}
