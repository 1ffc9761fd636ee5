/*
 * Supplies two four-argument composable callbacks for navigation entries of the address element.
 * Kind 0 draws one screen from the activity's W0 value, and any other kind draws another from X0
 * plus the entry's country argument.
 */
package app.address;

import android.os.BaseBundle;
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity;

public final class AddressFieldsLambda implements fi.f_2 {
    public final int kind;
    public final AddressElementActivity activity;

    public AddressFieldsLambda(AddressElementActivity addressElementActivity, int i) {
        this.kind = i;
        this.activity = addressElementActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Ph.z_2 unit = Ph.z_2.a;
        switch (this.kind) {
            case 0:
                l4.k_2 entry = (l4.k_2) obj2;
                ((Number) obj4).getClass();
                Ff.n_2.d(AddressElementActivity.e(this.activity).W0, (androidx.compose.runtime.Composer) obj3, 0);
                return unit;
            default:
                l4.k_2 entry2 = (l4.k_2) obj2;
                ((Number) obj4).getClass();
                // If the entry has no arguments bundle, country is passed as null.
                BaseBundle arguments = entry2.h.c();
                Ff.n_2.a(AddressElementActivity.e(this.activity).X0, arguments != null ? arguments.getString("country") : null, (androidx.compose.runtime.Composer) obj3, 0);
                return unit;
        }
    }
}
