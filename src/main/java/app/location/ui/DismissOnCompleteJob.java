/*
 * Coroutine body that takes two arguments and checks whether the controller is complete when it
 * runs; if so it passes the session to O.w_2.d, otherwise it does nothing. create builds a fresh
 * copy holding the same controller and session, and invoke goes through create before running
 * invokeSuspend, so each launch uses its own instance.
 */
package app.location.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DismissOnCompleteJob extends SuspendLambda implements Function2 {
   public final LocationController controller;
   public final V0.i_2 session;

   public DismissOnCompleteJob(LocationController controller, V0.i_2 session, Continuation continuation) {
      super(2, continuation);
      this.controller = controller;
      this.session = session;
   }

   @Override
   public final Continuation create(Object o, Continuation continuation) {
      return new DismissOnCompleteJob(this.controller, this.session, continuation);
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      // The receiver argument is ignored; only the continuation is used.
      return ((DismissOnCompleteJob)this.create(o, (Continuation)o1)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object o) {
      // Rethrows if the value resumed with is a failure result, before any state is read.
      ResultKt.throwOnFailure(o);
      // The flag is read once when the body runs, not watched, so a later change has no effect on
      // this run.
      if (this.controller.complete) {
         O.w_2.d(this.session);
      }

      return Unit.INSTANCE;
   }
}
