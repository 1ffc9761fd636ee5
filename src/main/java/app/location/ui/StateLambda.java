/*
 * Composable content with two arguments that forwards a fixed enabled value, the controller and
 * the callbacks to LocationContent.stateContent. It makes the same call as ButtonRowContent, but
 * it does not work out enabled from the controller when invoked.
 */
package app.location.ui;

import app.home.LocationContent;
import app.otp.OtpFieldHost;
import app.vehicle.VehicleCollector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateLambda implements Function2 {
   public final LocationController controller;
   /**
    * This is fixed at construction. Later changes to the controller's override or record do not
    * change it while this instance is in use.
    */
   public final boolean enabled;
   public final OtpFieldHost navigator;
   public final VehicleCollector theme;
   public final Function1 onDismiss;
   public final Function1 onConfirm;
   public final Function0 header;
   public final Function1 onSelect;
   public final Function1 onChange;
   public final Function1 onBack;
   public final Function1 onClose;
   public final Function0 trailer;

   /**
    * The changed value is accepted but not stored.
    */
   public StateLambda(LocationController controller, boolean enabled, OtpFieldHost navigator, VehicleCollector theme, Function1 onDismiss, Function1 onConfirm, Function0 header, Function1 onSelect, Function1 onChange, Function1 onBack, Function1 onClose, Function0 trailer, int changed) {
      this.controller = controller;
      this.enabled = enabled;
      this.navigator = navigator;
      this.theme = theme;
      this.onDismiss = onDismiss;
      this.onConfirm = onConfirm;
      this.header = header;
      this.onSelect = onSelect;
      this.onChange = onChange;
      this.onBack = onBack;
      this.onClose = onClose;
      this.trailer = trailer;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      // The first argument must be an androidx.compose.runtime.Composer or the cast throws ClassCastException. The second is
      // not read.
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)o;
      // The fixed 32775 is 32774 | 1, which is the value ButtonRowContent passes directly with bit
      // 0 also set.
      LocationContent.stateContent(this.controller, this.enabled, this.navigator, this.theme, this.onDismiss, this.onConfirm, this.header, this.onSelect, this.onChange, this.onBack, this.onClose, this.trailer, composer, E0.c_2.K(32775));
      return Unit.INSTANCE;
   }
}
