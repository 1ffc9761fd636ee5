/*
 * Callback with no arguments that runs one action and then passes a fixed LocationRecord to a
 * second callback.
 */
package app.location.ui;

import app.location.model.LocationRecord;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChainedAction implements Function0 {
   /**
    * Stored but never read by invoke.
    */
   public final int kind;
   public final Function0 action;
   public final Function1 callback;
   public final LocationRecord argument;

   public ChainedAction(Function0 action, Function1 callback, LocationRecord argument, int kind) {
      this.kind = kind;
      this.action = action;
      this.callback = callback;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      // The action always runs before the callback; if it throws, the callback is not called.
      this.action.invoke();
      this.callback.invoke(this.argument);
      return Unit.INSTANCE;
   }
}
