// Stand-in for the payment provider's SDK (not served here): only the members the app uses; nothing is ever paid.
package com.stripe.android.paymentsheet.model;

public abstract class PaymentSelection {
    /** Whether the customer asked to keep the payment method for later use. */
    public enum CustomerRequestedSave { RequestReuse, RequestNoReuse, NoRequest }
}
