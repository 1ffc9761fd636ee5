/*
 * A no-argument callback whose behavior depends on kind, each branch reading from one
 * AddressElementActivity. Kinds 0 to 3 return a value: the application, a required argument
 * object, the j field, or the parcelable from the launching intent. Any other kind may report a
 * result through the navigator and returns the unit value.
 */
package app.address;

import com.stripe.android.paymentsheet.addresselement.AddressElementActivity;
import kotlin.jvm.functions.Function1;

public final class AddressElementLambda implements fi.a_2 {
    public final int kind;
    public final AddressElementActivity activity;

    public AddressElementLambda(AddressElementActivity addressElementActivity, int i) {
        this.kind = i;
        this.activity = addressElementActivity;
    }

    @Override
    public final Object invoke() {
        AddressElementActivity addressElementActivity = this.activity;
        // Kind 1 rejects a null value with IllegalArgumentException, but kind 3 returns null when
        // the intent has no extra under that key.
        switch (this.kind) {
            case 0:
                int i = AddressElementActivity.m;
                return addressElementActivity.getApplication();
            case 1:
                int i2 = AddressElementActivity.m;
                Ff.j_2 args = (Ff.j_2) addressElementActivity.l.getValue();
                if (args == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                return args;
            case 2:
                return addressElementActivity.j;
            case 3:
                int i3 = AddressElementActivity.m;
                return (Ff.j_2) addressElementActivity.getIntent().getParcelableExtra("com.stripe.android.paymentsheet.addresselement.AddressElementActivityContract.extra_args");
            default:
                Ff.m_2 navigator = ((Ff.p_2) addressElementActivity.k.getValue()).V0;
                l4.A_2 navController = navigator.a;
                // The result callback runs only when a controller is set and its h() returns
                // false. A null callback b is skipped without error, and the unit value is
                // returned either way.
                if (navController != null && !navController.h()) {
                    Ff.t_2 result = Ff.t_2.a;
                    Function1 function1 = navigator.b;
                    if (function1 != null) {
                        function1.invoke(result);
                    }
                }
                return Ph.z_2.a;
        }
    }
}
