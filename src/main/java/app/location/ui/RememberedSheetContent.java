/*
 * Composable content with three arguments that shows one LocationRecord as remembered content. It
 * takes the record, the composer and the changed flags from its arguments and combines them with
 * the captured controller, title, elevation and click handler. The click callback is kept across
 * recompositions and rebuilt only when the handler changes.
 */
package app.location.ui;

import app.dispatch2.NavCallback;
import app.home.LocationContent;
import app.location.model.LocationRecord;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class RememberedSheetContent implements Function3 {
   public final LocationController controller;
   public final String title;
   public final float elevation;
   public final Function1 onClick;

   public RememberedSheetContent(LocationController controller, String title, float elevation, Function1 onClick) {
      this.controller = controller;
      this.title = title;
      this.elevation = elevation;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object o, Object o1, Object o2) {
      LocationRecord record = (LocationRecord)o;
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)o1;
      int changed = ((Number)o2).intValue();
      boolean disabled;
      // The disabled value is the reverse of the controller's current enabled state, read on each
      // call.
      if (!this.controller.getState().enabled) {
         disabled = true;
      } else {
         disabled = false;
      }

      E0.q_2 composerImpl = (E0.q_2)composer;
      composerImpl.Y(-2036621832);
      Function1 onClick = this.onClick;
      // This is true when onClick differs from the value the composer last compared. A new lambda
      // instance on each parent recomposition would therefore rebuild the callback every time.
      boolean clickChanged = composerImpl.g(onClick);
      Object remembered = composerImpl.M();
      // Recreate the click callback only when onClick changed or nothing is remembered yet.
      if (clickChanged || remembered == E0.l.a) {
         // Wraps onClick in a NavCallback with selector 20 and stores it, so later calls reuse
         // this same instance.
         remembered = new NavCallback(onClick, 20);
         composerImpl.j0(remembered);
      }

      Function0 callback = (Function0)remembered;
      composerImpl.p(false);
      // The mask 14 keeps only bits 1 to 3 of the changed flags for the record argument. For
      // example, 31 & 14 gives 14, and 17 & 14 gives 0.
      LocationContent.rememberedContent(record, disabled, this.title, this.elevation, callback, composerImpl, changed & 14);
      return Unit.INSTANCE;
   }
}
