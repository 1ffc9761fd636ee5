/*
 * Supplies values for PaymentOptionsActivity on demand, with index choosing which one. Index 0
 * gives the required starter arguments, 1 gives the view model factory, and any other index gives
 * the arguments read from the launch intent.
 */
package app.jallerix;

import com.stripe.android.paymentsheet.PaymentOptionsActivity;

import callbacks.ActionCallback;

public final class PaymentOptionsProvider implements ActionCallback {
    public final int index;
    public final PaymentOptionsActivity activity;

    public PaymentOptionsProvider(PaymentOptionsActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        PaymentOptionsActivity paymentOptionsActivity = activity;
        switch (index) {
            case 0: {
                int i = PaymentOptionsActivity.stability;
                // If the starter args resolved to null, this throws IllegalArgumentException, so
                // callers get either a non-null IconSpec or a failure.
                IconSpec iconSpec = (IconSpec) paymentOptionsActivity.starterArgs.getValue();
                if (iconSpec != null) {
                    return (Object) iconSpec;
                }
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            case 1: {
                return paymentOptionsActivity.viewModelFactory;
            }
            default: {
                int i = PaymentOptionsActivity.stability;
                // getParcelableExtra returns null when the extra is missing, and this branch
                // returns that null instead of throwing. A different Parcelable type stored under
                // the key fails the cast.
                IconSpec args = (IconSpec) paymentOptionsActivity.getIntent().getParcelableExtra("extra_activity_args");
                return args;
            }
        }
    }
}
