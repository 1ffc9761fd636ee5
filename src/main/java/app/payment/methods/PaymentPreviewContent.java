/*
 * A composable body with no content of its own, shared through one INSTANCE.
 */
package app.payment.methods;

import kotlin.Unit;

import functions.EffectBlock;

import androidx.compose.runtime.ComposerImpl;

// Emits nothing; only skips the group when recomposition may be skipped.
public final class PaymentPreviewContent implements EffectBlock {
   public static final PaymentPreviewContent INSTANCE = new PaymentPreviewContent();

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The group is skipped only when the low two bits of changed equal 2 and the composer
      // reports that it is skipping. For example, 6 qualifies and 3 does not.
      if ((((Number)changed).intValue() & 3) == 2) {
         ComposerImpl composerImpl = (ComposerImpl)composer;
         if (composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
         }
      }

      return Unit.INSTANCE;
   }
}
