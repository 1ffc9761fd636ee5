/*
 * Supplies values for PaymentSheetActivity on demand, with index choosing which one. Index 0 gives
 * the required starter arguments, 1 gives the view model factory, and any other index gives the
 * PaymentSheetArgs read from the launch intent.
 */
package app.jallerix;

import com.stripe.android.paymentsheet.PaymentSheetActivity;

import callbacks.ActionCallback;

public final class PaymentSheetProvider implements ActionCallback {
    public final int index;
    public final PaymentSheetActivity activity;

    public PaymentSheetProvider(PaymentSheetActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        PaymentSheetActivity paymentSheetActivity = activity;
        switch (index) {
            case 0: {
                int i = PaymentSheetActivity.stability;
                // If the starter args resolved to null, this throws IllegalArgumentException, so
                // callers get either non-null PaymentSheetArgs or a failure.
                PaymentSheetArgs args = (PaymentSheetArgs) paymentSheetActivity.starterArgs.getValue();
                if (args != null) {
                    return (Object) args;
                }
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            case 1:
                return paymentSheetActivity.viewModelFactory;
            default:
                int i = PaymentSheetActivity.stability;
                // getParcelableExtra returns null when the extra is missing, and this branch
                // returns that null instead of throwing. A different Parcelable type stored under
                // the key fails the cast.
                PaymentSheetArgs args = (PaymentSheetArgs) paymentSheetActivity.getIntent().getParcelableExtra("com.stripe.android.paymentsheet.PaymentSheetContract.extra_args");
                return args;
        }
    }
}
