/*
 * A coroutine body that reads a boolean State once and, only when it holds true, passes the
 * payment method's id to the onDefaultSelected callback. Each start goes through create, which
 * builds a fresh instance from the same three captured values, so nothing but the State's own
 * value carries over between runs.
 */
package app.payment.methods;

import androidx.compose.runtime.State;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import tormevan.rider.data.payment.PaymentMethod;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import app.home.ResultUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import functions.EffectBlock;

public final class DefaultPaymentSelectionCollector extends SuspendLambda implements EffectBlock {
   public final PaymentMethod $method;
   public final Function1 $onDefaultSelected;
   public final State $isDefaultFlow;

   public DefaultPaymentSelectionCollector(Function1 onDefaultSelected, PaymentMethod method, State isDefaultFlow, Continuation continuation) {
      super(2, continuation);
      this.$onDefaultSelected = onDefaultSelected;
      this.$method = method;
      this.$isDefaultFlow = isDefaultFlow;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new DefaultPaymentSelectionCollector(this.$onDefaultSelected, this.$method, this.$isDefaultFlow, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // The scope is only cast and not kept. The fresh instance runs at once with Unit as its
      // incoming result.
      return ((DefaultPaymentSelectionCollector)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultUtils.throwOnFailure(result);
      // The State is read only at this moment, and a later change does not re-run this body by
      // itself. Its value must be a non-null Boolean because it is unboxed in this test.
      if ((Boolean)this.$isDefaultFlow.getValue()) {
         // Only the id is passed on, not the whole method object.
         this.$onDefaultSelected.invoke(this.$method.id);
      }

      return Unit.INSTANCE;
   }
}
