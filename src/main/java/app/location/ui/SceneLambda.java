/*
 * Composable content with two arguments that forwards a controller, navigator, theme and twelve
 * callbacks or content slots to LocationContent.sceneContent. Only the composer is taken from the
 * arguments. Every value is fixed at construction, so each recomposition passes the same set.
 */
package app.location.ui;

import app.home.LocationContent;
import app.otp.OtpFieldHost;
import app.vehicle.VehicleCollector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SceneLambda implements Function2 {
   /**
    * Stored but never read; invoke always makes the same call.
    */
   public final int kind;
   public final LocationController controller;
   public final OtpFieldHost navigator;
   public final VehicleCollector theme;
   public final int flags;
   public final Function1 onDismiss;
   public final Function1 onConfirm;
   public final Function0 header;
   public final Function0 footer;
   public final Function0 body;
   public final Function0 fab;
   public final Function1 onSelect;
   public final Function1 onChange;
   public final Function1 onBack;
   public final Function1 onClose;
   public final Function0 trailer;

   /**
    * The changed value is accepted but not stored; only flags is kept for invoke.
    */
   public SceneLambda(LocationController controller, OtpFieldHost navigator, VehicleCollector theme, Function1 onDismiss, Function1 onConfirm, Function0 header, Function0 footer, Function0 body, Function0 fab, Function1 onSelect, Function1 onChange, Function1 onBack, Function1 onClose, Function0 trailer, int changed, int flags, int kind) {
      this.kind = kind;
      this.controller = controller;
      this.navigator = navigator;
      this.theme = theme;
      this.onDismiss = onDismiss;
      this.onConfirm = onConfirm;
      this.header = header;
      this.footer = footer;
      this.body = body;
      this.fab = fab;
      this.onSelect = onSelect;
      this.onChange = onChange;
      this.onBack = onBack;
      this.onClose = onClose;
      this.trailer = trailer;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)o;
      // The first flags value is the fixed 577, while the second comes from the flags given to the
      // constructor.
      LocationContent.sceneContent(this.controller, this.navigator, this.theme, this.onDismiss, this.onConfirm, this.header, this.footer, this.body, this.fab, this.onSelect, this.onChange, this.onBack, this.onClose, this.trailer, composer, E0.c_2.K(577), E0.c_2.K(this.flags));
      return Unit.INSTANCE;
   }
}
