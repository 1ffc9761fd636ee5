/*
 * Composable content with three arguments that works out whether the location state content is
 * enabled and then shows the state content, a spaced element and the footer content for one
 * controller. Only the composer and the changed flags are read from the arguments; the first
 * argument is ignored. All thirteen captured values are set once in the constructor and passed
 * unchanged to LocationContent on every call.
 */
package app.location.ui;

import app.home.LocationContent;
import app.location.model.LocationRecord;
import app.otp.OtpFieldHost;
import app.vehicle.VehicleCollector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ButtonRowContent implements Function3 {
   public final Function1 onBack;
   public final Function1 onDismiss;
   public final Function0 header;
   public final LocationController controller;
   public final Function1 onClose;
   public final Function1 onConfirm;
   public final Function1 onSelect;
   public final Function1 onChange;
   public final OtpFieldHost navigator;
   public final VehicleCollector theme;
   public final Function0 trailer;
   public final Function0 footer;
   public final Function0 body;

   public ButtonRowContent(LocationController controller, OtpFieldHost navigator, VehicleCollector theme, Function1 onDismiss, Function1 onConfirm, Function0 header, Function1 onSelect, Function1 onChange, Function1 onBack, Function1 onClose, Function0 trailer, Function0 footer, Function0 body) {
      this.controller = controller;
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
      this.footer = footer;
      this.body = body;
   }

   @Override
   public final Object invoke(Object o, Object o1, Object o2) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)o1;
      // The body is skipped only when bit 0 of the changed flags is clear and bit 4 is set, so the
      // masked value equals 16, and the composer check that follows also passes. For example, 16 &
      // 17 is 16 and can skip, while 17 & 17 is 17 and always runs the body.
      if ((((Number)o2).intValue() & 17) == 16) {
         E0.q_2 composerImpl = (E0.q_2)composer;
         if (composerImpl.C()) {
            composerImpl.S();
            return Unit.INSTANCE;
         }
      }

      Q0.o_2 modifier = Q0.o_2.a;
      LocationController controller = this.controller;
      // A non-null override wins outright. Otherwise the content is disabled only when a current
      // record exists and the controller accepts it as valid. A null record or an invalid one
      // leaves it enabled.
      Boolean overrideEnabled = controller.overrideEnabled;
      boolean enabled;
      if (overrideEnabled != null) {
         enabled = overrideEnabled;
      } else {
         LocationRecord record = controller.currentRecord();
         if (record != null && controller.isRecordValid(record)) {
            enabled = false;
         } else {
            enabled = true;
         }
      }

      // Order matters: state content first, then the spacing call, then the footer. The enabled
      // value is recomputed on every invocation, so changes to the override or the record show up
      // on the next recomposition.
      LocationContent.stateContent(controller, enabled, this.navigator, this.theme, this.onDismiss, this.onConfirm, this.header, this.onSelect, this.onChange, this.onBack, this.onClose, this.trailer, composer, 32774);
      g0.d_2.d(composer, androidx.compose.foundation.layout.d_2.g(modifier, 16));
      LocationContent.footerContent(controller, this.footer, this.body, composer, 0);
      return Unit.INSTANCE;
   }
}
