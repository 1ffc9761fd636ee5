/*
 * Suspend block that reports the sheet's height to a callback: the live offset when the sheet is
 * expanded, and the fixed peek height otherwise. invoke makes a copy through create and runs it at
 * once, and nothing suspends.
 */
package app.map.rental;

import app.callbacks.EffectBlock;
import app.compose.IntValueState;
import app.compose.SnapshotIntValueState;
import app.home.ResultUtils;
import app.intercom.compose.SheetStateHolder;
import app.sheet.SheetPosition;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class SheetStateCallback extends SuspendLambda implements EffectBlock {
  public final IntValueState offsetState;
  public final int peekHeight;
  public final SheetStateHolder sheetState;
  public final Function1 onHeightChanged;

  public SheetStateCallback(Function1 onHeightChanged, SheetStateHolder sheetState, int peekHeight, IntValueState offsetState, Continuation continuation) {
    super(2, continuation);
    this.onHeightChanged = onHeightChanged;
    this.sheetState = sheetState;
    this.peekHeight = peekHeight;
    this.offsetState = offsetState;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new SheetStateCallback(onHeightChanged, sheetState, peekHeight, offsetState, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object cont) {
    ((SheetStateCallback)create(scope, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
    return Unit.INSTANCE;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultUtils.throwOnFailure(result);
    int height;
    // Any non-expanded position reports peekHeight: with peekHeight 120 and any other position,
    // the callback receives 120.
    if (this.sheetState.currentValue() == SheetPosition.Expanded) {
      // The offset state has to be a SnapshotIntValueState or the cast throws. Its value is read
      // when this runs, so it reflects the offset at that moment.
      height = ((SnapshotIntValueState) this.offsetState).getIntValue();
    } else {
      height = this.peekHeight;
    }
    this.onHeightChanged.invoke(new Integer(height));
    return Unit.INSTANCE;
  }
}
