/*
 * A coroutine body that checks a State holding a payment methods response. When a response is
 * present, it hands the response's methods list to the onLoaded callback, wrapped in
 * PaymentMethodsLoaded. Each start goes through create, which builds a fresh instance from the
 * same captured State and callback.
 */
package app.payment.methods;

import androidx.compose.runtime.State;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import tormevan.rider.data.payment.PaymentMethodsResponse;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import app.home.ResultUtils;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import functions.EffectBlock;

public final class PaymentMethodsResponseCollector extends SuspendLambda implements EffectBlock {
   public final Function1 $onLoaded;
   public final State $paymentMethodsFlow;

   /**
    * The parameter order differs from the field order, and create passes the values back in this
    * constructor order.
    */
   public PaymentMethodsResponseCollector(State paymentMethodsFlow, Continuation continuation, Function1 onLoaded) {
      super(2, continuation);
      this.$onLoaded = onLoaded;
      this.$paymentMethodsFlow = paymentMethodsFlow;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new PaymentMethodsResponseCollector(this.$paymentMethodsFlow, continuation, this.$onLoaded);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((PaymentMethodsResponseCollector)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultUtils.throwOnFailure(result);
      // A null response means nothing has loaded yet, and in that case the callback is not called.
      if ((PaymentMethodsResponse)this.$paymentMethodsFlow.getValue() != null) {
         this.$onLoaded.invoke(new PaymentMethodsLoaded(((PaymentMethodsResponse)this.$paymentMethodsFlow.getValue()).methods));
      }

      return Unit.INSTANCE;
   }
}
