/*
 * Adapts a one-argument callback into a no-argument ActionCallback by binding a TutorialStepper to
 * it.
 */
package app.map.rental;

import app.callbacks.ActionCallback;
import app.map.TutorialStepper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackAction implements ActionCallback {
  public final Function1 callback;

  public final TutorialStepper target;
  public final int kind;

  public CallbackAction(Function1 callback, TutorialStepper target, int kind) {
    this.kind = kind;
    this.callback = callback;
    this.target = target;
  }

  @Override
  public Object invoke() {
    TutorialStepper stepper = this.target;
    Function1 function = this.callback;

    // Both branches pass the stepper to the callback, so the kind changes nothing here. The
    // callback's return value is discarded and Unit is returned.
    switch (this.kind) {
      case 0:
        function.invoke(stepper);
        break;
      default:
        function.invoke(stepper);
        break;
    }

    return Unit.INSTANCE;
  }
}
