/*
 * Two-argument callback that renders PhoneNumberUi.Section with the captured items and enabled
 * flag, taking the composer as its first argument.
 */
package app.otp;

import java.util.List;

import androidx.compose.runtime.Composer;
import Ph.Unit;

public final class ComposeSectionLambda implements fi.d_2 {
    public final int classId;
    public final List items;
    public final boolean enabled;

    public ComposeSectionLambda(boolean z, int i, int i2, List list) {
        this.classId = i2;
        items = list;
        enabled = z;
    }

    @Override // fi.d_2
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the same call, so classId does not change the outcome, and the second
        // argument is never read.
        switch (this.classId) {
            case 0:
                Composer composer2 = (Composer) obj;
                // The flags come from E0.c_2.K with the fixed input 1 rather than from anything
                // passed in.
                int iUpdateChangedFlags = E0.c_2.K(1);
                PhoneNumberUi.Section(items, enabled, composer2, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int iUpdateChangedFlags2 = E0.c_2.K(1);
                PhoneNumberUi.Section(items, enabled, composer3, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
