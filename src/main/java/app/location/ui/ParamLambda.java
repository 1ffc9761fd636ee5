package app.location.ui;

import app.home.LocationContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable content with two arguments that forwards its captured controller, enabled value and
 * callbacks to LocationContent.paramContent. Only the composer is taken from the arguments.
 */
public final class ParamLambda implements Function2 {
   public final LocationController controller;
   public final boolean enabled;
   /**
    * Stored as given and then combined with bit 0 on each call.
    */
   public final int flags;
   public final Function1 onSelect;
   public final Function1 onChange;
   public final Function0 header;
   public final Function1 onBack;
   public final Function1 onClose;
   public final Function1 onDone;
   public final Function1 onOpen;
   public final Function0 footer;

   public ParamLambda(LocationController controller, boolean enabled, Function1 onSelect, Function1 onChange, Function0 header, Function1 onBack, Function1 onClose, Function1 onDone, Function1 onOpen, Function0 footer, int flags) {
      this.controller = controller;
      this.enabled = enabled;
      this.onSelect = onSelect;
      this.onChange = onChange;
      this.header = header;
      this.onBack = onBack;
      this.onClose = onClose;
      this.onDone = onDone;
      this.onOpen = onOpen;
      this.footer = footer;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)o;
      // flags | 1 always sets the low bit before the value is passed on. For example, flags 6
      // becomes 7, and flags 7 stays 7. The second argument is not read.
      LocationContent.paramContent(this.controller, this.enabled, this.onSelect, this.onChange, this.header, this.onBack, this.onClose, this.onDone, this.onOpen, this.footer, composer, E0.c_2.K(this.flags | 1));
      return Unit.INSTANCE;
   }
}
