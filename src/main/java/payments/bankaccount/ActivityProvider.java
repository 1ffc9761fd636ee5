/*
 * Lazily yields one of three values for a bank account collection activity, chosen by index: the
 * arguments from its launching intent, a view model factory, or checked non-null arguments. The
 * factory receives a nested provider with index 2, so it obtains arguments only when it invokes
 * that provider.
 */
package payments.bankaccount;

import app.flow.ViewModelFactory;

import args.CollectBankAccountArgs;

import com.stripe.android.payments.bankaccount.ui.CollectBankAccountActivity;

// Lazily supplies the activity's arguments and view model factory, selected by index
public final class ActivityProvider
implements fi.a_2 {
    /**
     * 0 reads the intent, 1 builds the factory, and any other value returns the checked arguments.
     */
    public final int index;
    public final CollectBankAccountActivity activity;

    public ActivityProvider(int n, CollectBankAccountActivity collectBankAccountActivity) {
        this.index = n;
        this.activity = collectBankAccountActivity;
    }

    @Override
    public final Object invoke() {
        CollectBankAccountActivity collectBankAccountActivity = this.activity;
        switch (this.index) {
            case 0: {
                int n = CollectBankAccountActivity.m;
                // A missing extra gives null, which this case passes through unchanged.
                return (CollectBankAccountArgs)collectBankAccountActivity.getIntent().getParcelableExtra("com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract.extra_args");
            }
            case 1: {
                int n = CollectBankAccountActivity.m;
                return new ViewModelFactory(17, new ActivityProvider(2, collectBankAccountActivity));
            }
            default: {
                int n = CollectBankAccountActivity.m;
                CollectBankAccountArgs collectBankAccountArgs = (CollectBankAccountArgs)collectBankAccountActivity.j.getValue();
                // A null value fails here, before the factory can use it.
                if (collectBankAccountArgs == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                return collectBankAccountArgs;
            }
        }
    }
}
