/*
 * Holds one shared composable lambda with a fixed key, built when the class loads around the
 * payment-state content singleton.
 */
package app.payment.ui2;

import composable.ComposableLambda;

public abstract class PaymentSheetContentHolder {
    public static final ComposableLambda CONTENT_LAMBDA = new ComposableLambda(false, 2125430138, PaymentStateContent.INSTANCE);
}
