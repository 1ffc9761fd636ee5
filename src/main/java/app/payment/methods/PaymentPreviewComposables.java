/*
 * Holds a single ComposableLambda, built once when the class loads, that wraps the shared
 * PaymentPreviewContent instance.
 */
package app.payment.methods;

import composable.ComposableLambda;

public abstract class PaymentPreviewComposables {
   public static final ComposableLambda paymentPreviewContent;

   static {
      PaymentPreviewContent content = PaymentPreviewContent.INSTANCE;
      paymentPreviewContent = new ComposableLambda(false, 2064425492, content);
   }
}
