/*
 * Holds a single ComposableLambda, built once when the class loads, that wraps the shared
 * PaymentMethodsRouteContent instance.
 */
package app.payment.methods;

import composable.ComposableLambda;

public abstract class PaymentMethodsComposables {
   public static final ComposableLambda paymentMethodsContent;

   static {
      PaymentMethodsRouteContent content = PaymentMethodsRouteContent.INSTANCE;
      paymentMethodsContent = new ComposableLambda(false, 743367341, content);
   }
}
