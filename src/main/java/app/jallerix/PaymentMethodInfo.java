/*
 * Read-only contract that gives callers a payment option's configuration, selection and display
 * data, with no setters.
 */
package app.jallerix;

import paymodel.PaymentConfig;
import paymodel.PaymentIntentParams;
import paymodel.TypeUtils;

import com.stripe.android.paymentsheet.model.PaymentSelection;

public interface PaymentMethodInfo {
    PaymentConfig getConfig();
    PaymentIntentParams getPaymentMethod();
    PaymentSelection getSelection();
    TypeUtils getIcon();
    String getLabel();
    String getType();
}
