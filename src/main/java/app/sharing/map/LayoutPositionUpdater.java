/*
 * Computes one int from several shared int states and writes it into unconstrainedState. It takes
 * the midpoint of priorityBInRange and a value derived from priorityAInRange. Only when a vehicle
 * is present, it then pushes the result past a lower bound if the midpoint falls short. invoke
 * runs a fresh copy from create to completion and returns Unit.
 */
package app.sharing.map;

import app.home.ResultUtils;

import compose.IntValueState;
import compose.SnapshotIntValue;

import kotlin.coroutines.Continuation;
import coroutines.jvm.SuspendLambda;

import functions.EffectBlock;

import tormevan.rider.data.vehicle.SharingVehicle;

import kotlin.Unit;

public final class LayoutPositionUpdater extends SuspendLambda implements EffectBlock {
    public final int offset;
    public final SharingVehicle pagerState;
    public final int priorityAInRange;
    public final IntValueState priorityAState;
    public final IntValueState priorityBInRange;
    public final IntValueState priorityState;
    public final IntValueState unconstrainedState;
    public final IntValueState visibleRangeState;

    public LayoutPositionUpdater(int minY, SharingVehicle mapLayoutHeight, int i, IntValueState intValueState, IntValueState intValueState2, IntValueState intValueState3, IntValueState intValueState4, IntValueState intValueState5, Continuation continuation) {
        super(2, continuation);
        this.priorityAInRange = minY;
        this.pagerState = mapLayoutHeight;
        this.offset = i;
        this.priorityAState = intValueState;
        this.priorityBInRange = intValueState2;
        this.priorityState = intValueState3;
        this.visibleRangeState = intValueState4;
        this.unconstrainedState = intValueState5;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LayoutPositionUpdater layoutPositionUpdater = new LayoutPositionUpdater(this.priorityAInRange, this.pagerState, this.offset, this.priorityAState, this.priorityBInRange, this.priorityState, this.visibleRangeState, this.unconstrainedState, continuation);
        return layoutPositionUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        LayoutPositionUpdater layoutPositionUpdater = (LayoutPositionUpdater) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        layoutPositionUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        // priorityAInRange is the constructor int, not a state: 1000 minus a state value of 200
        // gives 800.
        int visibleRight = this.priorityAInRange - ((SnapshotIntValue) this.priorityAState).getIntValue();
        // Midpoint with integer division truncating toward zero: states 400 and 800 give 600, and
        // 401 and 800 also give 600.
        int actualLeft = (((SnapshotIntValue) this.priorityBInRange).getIntValue() + visibleRight) / 2;
        // Without a vehicle the midpoint is written unchanged, with no lower bound applied.
        if (this.pagerState != null) {
            int priority = ((SnapshotIntValue) this.priorityState).getIntValue();
            int lowerBound = ((SnapshotIntValue) this.visibleRangeState).getIntValue() + priority;
            if (actualLeft < lowerBound) {
                // When clamped, the result lands offset past the bound, not on it. Priority 500
                // plus range 200 gives a bound of 700, so 600 becomes 716 with offset 16.
                actualLeft = this.offset + lowerBound;
            }
        }
        ((SnapshotIntValue) this.unconstrainedState).setIntValue(actualLeft);
        return Unit.INSTANCE;
    }
}
