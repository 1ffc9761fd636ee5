/*
 * Applies a PaymentMethodSelectedResult to the view model. It builds a CorporatePaymentMethod from
 * the result's id and name, then writes it to selectedMethod inside a nested Compose snapshot. The
 * nested snapshot is applied only if the write succeeds. If it fails, the snapshot is disposed and
 * the throwable is rethrown. If the current snapshot is not mutable, or no nested snapshot can be
 * taken, IllegalStateException is thrown.
 */
package app.corporate;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import functions.EffectBlock;

import app.payment.methods.PaymentMethodSelectedResult;

import app.home.ResultUtils;

import app.reflect.DispatchQueue;

import snapshots.Snapshot;

import androidx.compose.runtime.snapshots.MutableSnapshot;

import androidx.compose.runtime.snapshots.SnapshotKt;

import state.SnapshotApplier;

import tormevan.rider.data.payment.CorporatePaymentMethod;

public final class SavePaymentMethod extends SuspendLambda implements EffectBlock {

    /**
     * Despite its name, scope holds the PaymentMethodSelectedResult passed to create.
     */
    public Object scope;

    public final CorporateAccountViewModel viewModel;

    public SavePaymentMethod(CorporateAccountViewModel corporateAccountViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = corporateAccountViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SavePaymentMethod lambda = new SavePaymentMethod(this.viewModel, continuation);
        lambda.scope = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SavePaymentMethod lambda = (SavePaymentMethod) create((PaymentMethodSelectedResult) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        // invoke reports Boolean.TRUE to its caller, whatever invokeSuspend returns.
        return Boolean.TRUE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        PaymentMethodSelectedResult paymentMethodSelectedResult = (PaymentMethodSelectedResult) this.scope;
        CorporateAccountViewModel corporateAccountViewModel = this.viewModel;
        // Only a MutableSnapshot can host a nested mutable snapshot. Any other current snapshot
        // leaves snapshot null and leads to the exception at the end.
        Snapshot current = SnapshotKt.currentSnapshot();
        MutableSnapshot snapshot;
        if (current instanceof MutableSnapshot) {
            snapshot = (MutableSnapshot) current;
        } else {
            snapshot = null;
        }

        MutableSnapshot mutableSnapshot = snapshot;
        if (mutableSnapshot != null) {
            // The selection is written inside a nested mutable snapshot, which is applied afterwards.
            MutableSnapshot nested = mutableSnapshot.takeNestedMutableSnapshot(null, null);
            if (nested != null) {
                try {
                    // enter makes the nested snapshot current. The finally block restores the
                    // previous snapshot even if building or setting the value throws.
                    Snapshot previous = nested.enter();
                    try {
                        // The id and name are copied from the result, so the stored method depends
                        // only on those two fields.
                        CorporatePaymentMethod corporatePaymentMethod = new CorporatePaymentMethod(paymentMethodSelectedResult.id, paymentMethodSelectedResult.name);
                        DispatchQueue property = CorporateAccountViewModel.delegatedProperties[0];
                        corporateAccountViewModel.selectedMethod.setValue(corporatePaymentMethod, property);
                    } finally {
                        Snapshot.leave(previous);
                    }
                } catch (Throwable th) {
                    // On failure, the nested snapshot is disposed and the throwable propagates, so
                    // apply is never reached.
                    try {
                        throw th;
                    } finally {
                        nested.dispose();
                    }
                }

                // Applying after leaving publishes the selection to the parent snapshot in one
                // step.
                SnapshotApplier.apply(nested);
                return Boolean.TRUE;
            }

            // A null nested snapshot also ends in this exception.
            throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
        }

        throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
    }
}
