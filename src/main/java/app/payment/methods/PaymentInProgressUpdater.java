/*
 * A Boolean callback that rewrites the view model's selected payment method id inside a nested
 * mutable snapshot taken from the current one, and then applies that snapshot. Variant 0 clears
 * the id to an empty string whatever the flag says. Every other variant lets the flag decide: true
 * strips a trailing "-in-progress" from the id and false clears it. Each path throws
 * IllegalStateException if the current snapshot is not mutable or no nested snapshot can be taken.
 */
package app.payment.methods;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotKt;

import snapshotutils.SnapshotApplier;

import text.StringUtils;
import text.StringUtils2;

// Updates the selected payment method id inside a nested mutable snapshot,
// dropping the "-in-progress" suffix or clearing the id.
public final class PaymentInProgressUpdater implements Function1 {
   /**
    * Picks the branch in invoke. 0 always clears the id, and any other value, negatives included,
    * follows the flag.
    */
   public final int variant;
   /**
    * View model whose selected id is read and written, captured at construction.
    */
   public final PaymentMethodsViewModel $viewModel;

   public PaymentInProgressUpdater(PaymentMethodsViewModel viewModel, int variant) {
      this.variant = variant;
      this.$viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object input) {
      Unit unit = Unit.INSTANCE;
      PaymentMethodsViewModel viewModel = this.$viewModel;
      // This is a cast only, so a non-Boolean input throws ClassCastException before any snapshot
      // work starts.
      Boolean value = (Boolean)input;
      switch(this.variant) {
      case 0: {
         // A null flag throws NullPointerException here, so variant 0 rejects null just as the
         // other variants do when they unbox it.
         value.getClass();
         Snapshot current = SnapshotKt.currentSnapshot();
         MutableSnapshot mutable;
         // Only a mutable current snapshot can host a nested mutable one. A read-only current
         // snapshot falls through to the exception at the end of this case.
         if (current instanceof MutableSnapshot) {
            mutable = (MutableSnapshot)current;
         } else {
            mutable = null;
         }

         if (mutable != null) {
            // The nested snapshot isolates the write, and the parent sees the new id only once it
            // is applied below. The two null arguments attach no read or write observers.
            MutableSnapshot nested = mutable.takeNestedMutableSnapshot((Function1)null, (Function1)null);
            if (nested != null) {
               try {
                  // makeCurrent sends the setter's state write into the nested snapshot. The
                  // finally block puts the previous snapshot back even when the write throws.
                  Snapshot previous = nested.makeCurrent();
                  try {
                     viewModel.setSelectedPaymentMethodId("");
                  } finally {
                     Snapshot.restoreCurrent(previous);
                  }
               } catch (Throwable e) {
                  // On failure the nested snapshot is disposed without being applied, so the
                  // partial write is dropped and the original error is rethrown.
                  nested.dispose();
                  throw e;
               }

               // Reached only after a successful write, and only once the previous snapshot is
               // current again.
               SnapshotApplier.applyAndCheck(nested);
               return unit;
            }
         }

         // Reached when the current snapshot is read-only or takeNestedMutableSnapshot returns
         // null. The id is left untouched in that case.
         throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
      }
      case 1: {
         boolean booleanValue = value;
         Snapshot current = SnapshotKt.currentSnapshot();
         MutableSnapshot mutable;
         if (current instanceof MutableSnapshot) {
            mutable = (MutableSnapshot)current;
         } else {
            mutable = null;
         }

         if (mutable != null) {
            MutableSnapshot nested = mutable.takeNestedMutableSnapshot((Function1)null, (Function1)null);
            if (nested != null) {
               try {
                  Snapshot previous = nested.makeCurrent();
                  try {
                     if (booleanValue) {
                        String id = viewModel.getSelectedPaymentMethodId();
                        // For "card_42-in-progress" this writes "card_42". An id without the
                        // suffix, such as "card_42", is written back unchanged.
                        viewModel.setSelectedPaymentMethodId(StringUtils2.endsWith(id, "-in-progress", false) ? StringUtils.removeSuffix(id, "-in-progress") : id);
                     } else {
                        // A false flag clears the selection instead of keeping the suffixed id.
                        viewModel.setSelectedPaymentMethodId("");
                     }
                  } finally {
                     Snapshot.restoreCurrent(previous);
                  }
               } catch (Throwable e) {
                  nested.dispose();
                  throw e;
               }

               SnapshotApplier.applyAndCheck(nested);
               return unit;
            }
         }

         throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
      }
      // Same steps and the same result as case 1.
      case 2: {
         boolean booleanValue = value;
         Snapshot current = SnapshotKt.currentSnapshot();
         MutableSnapshot mutable;
         if (current instanceof MutableSnapshot) {
            mutable = (MutableSnapshot)current;
         } else {
            mutable = null;
         }

         if (mutable != null) {
            MutableSnapshot nested = mutable.takeNestedMutableSnapshot((Function1)null, (Function1)null);
            if (nested != null) {
               try {
                  Snapshot previous = nested.makeCurrent();
                  try {
                     if (booleanValue) {
                        String id = viewModel.getSelectedPaymentMethodId();
                        viewModel.setSelectedPaymentMethodId(StringUtils2.endsWith(id, "-in-progress", false) ? StringUtils.removeSuffix(id, "-in-progress") : id);
                     } else {
                        viewModel.setSelectedPaymentMethodId("");
                     }
                  } finally {
                     Snapshot.restoreCurrent(previous);
                  }
               } catch (Throwable e) {
                  nested.dispose();
                  throw e;
               }

               SnapshotApplier.applyAndCheck(nested);
               return unit;
            }
         }

         throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
      }
      // Any variant other than 0, 1 and 2, negatives included, runs the same steps as case 1.
      default: {
         boolean booleanValue = value;
         Snapshot current = SnapshotKt.currentSnapshot();
         MutableSnapshot mutable;
         if (current instanceof MutableSnapshot) {
            mutable = (MutableSnapshot)current;
         } else {
            mutable = null;
         }

         if (mutable != null) {
            MutableSnapshot nested = mutable.takeNestedMutableSnapshot((Function1)null, (Function1)null);
            if (nested != null) {
               try {
                  Snapshot previous = nested.makeCurrent();
                  try {
                     if (booleanValue) {
                        String id = viewModel.getSelectedPaymentMethodId();
                        viewModel.setSelectedPaymentMethodId(StringUtils2.endsWith(id, "-in-progress", false) ? StringUtils.removeSuffix(id, "-in-progress") : id);
                     } else {
                        viewModel.setSelectedPaymentMethodId("");
                     }
                  } finally {
                     Snapshot.restoreCurrent(previous);
                  }
               } catch (Throwable e) {
                  nested.dispose();
                  throw e;
               }

               SnapshotApplier.applyAndCheck(nested);
               return unit;
            }
         }

         throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
      }
      }
   }
}
