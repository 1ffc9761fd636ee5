/*
 * Pointer input handler shared through two constants, EMPTY with variant 0 and CONSUME with
 * variant 1; invoke returns Unit at once for either, without reading the scope.
 */
package app.registration;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Pointer input handler that does nothing for either variant.
public final class PointerNoOpHandler implements PointerInputEventHandler {
  public static final PointerNoOpHandler EMPTY = new PointerNoOpHandler(0);
  public static final PointerNoOpHandler CONSUME = new PointerNoOpHandler(1);
  public final int variant;

  public PointerNoOpHandler(int variant) {
    this.variant = variant;
  }

  public Object invoke(PointerInputScope scope, Continuation continuation) {
    // Both branches return Unit, so the variant changes nothing; any value other than 0 takes the
    // default branch.
    switch (variant) {
      case 0:
        return Unit.INSTANCE;
      default:
        return Unit.INSTANCE;
    }
  }
}
