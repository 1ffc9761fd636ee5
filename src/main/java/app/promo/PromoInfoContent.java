/*
 * Callable with two shared instances selected by $r8$classId. contentInstance (id 0) renders
 * PromoCodeUi.PromoCodeContent with a fixed two-entry discount list, the code "promoCode", a false
 * flag and slot-held callbacks. iconInstance (any other id, here 1) renders j7_2.a with what
 * l6_2.d returns for 2131231217. Both branches first test the low two bits of the int argument and
 * C(), calling S() and returning early instead of rendering.
 */
package app.promo;

import C5.DefaultValueProvider;

import androidx.compose.runtime.Composer;
import E0.q_2;

import O.w_2;

import Ph.z_2;

import Qh.o_2;

import Vk.ActionRouter;

import app.payment2.PromoCodeUi;

import java.util.List;

import kotlin.jvm.functions.Function1;

import tormevan.rider.data.user.Discount;
import tormevan.rider.data.user.PromoInfoResponse;

import app.payment2.j7_2;
import app.payment2.l6_2;

public final class PromoInfoContent implements fi.d_2 {
    public static final PromoInfoContent contentInstance = new PromoInfoContent(0);
    public static final PromoInfoContent iconInstance = new PromoInfoContent(1);
    public final int $r8$classId;

    public PromoInfoContent(int i2) {
        this.$r8$classId = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        z_2 unit = z_2.a;
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    q_2 composerImpl = (q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.S();
                        return unit;
                    }
                }
                // Both Discount values are literals, so this branch always shows the same two
                // entries, rebuilt on every render that is not skipped.
                List h = o_2.h(new Discount("Promo code", "Added: 20.05.24 13:00", "15%", true, "🌟"), new Discount("Loyalty bonus", "Added: 16.05.24 14:000", "10%", false, "🎉"));
                PromoInfoResponse promoInfoResponse = new PromoInfoResponse(h);
                q_2 composerImpl2 = (q_2) composer;
                // Y(1849434622) is matched by p(false) after the four slot reads. Each slot value
                // is compared with E0.l.a, and only on a match is a new object created and handed
                // to j0.
                composerImpl2.Y(1849434622);
                Object M = composerImpl2.M();
                Object empty = E0.l.a;
                if (M == empty) {
                    M = new ActionRouter(7);
                    composerImpl2.j0(M);
                }
                Function1 function1 = (Function1) M;
                boolean z2 = false;
                // Each of the three DefaultValueProvider(27) callbacks sits in its own slot, so
                // they are separate objects even though they are built alike.
                Object j2 = w_2.j(1849434622, composerImpl2, false);
                if (j2 == empty) {
                    j2 = new DefaultValueProvider(27);
                    composerImpl2.j0(j2);
                }
                fi.a_2 actionCallback = (fi.a_2) j2;
                Object j3 = w_2.j(1849434622, composerImpl2, false);
                if (j3 == empty) {
                    j3 = new DefaultValueProvider(27);
                    composerImpl2.j0(j3);
                }
                fi.a_2 actionCallback2 = (fi.a_2) j3;
                Object j4 = w_2.j(1849434622, composerImpl2, false);
                if (j4 == empty) {
                    j4 = new DefaultValueProvider(27);
                    composerImpl2.j0(j4);
                }
                fi.a_2 actionCallback3 = (fi.a_2) j4;
                composerImpl2.p(false);
                // z2 is never changed from false, so PromoCodeContent always receives false in
                // that position.
                PromoCodeUi.PromoCodeContent(promoInfoResponse, "promoCode", function1, actionCallback, z2, actionCallback2, actionCallback3, composerImpl2, 1797552);
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    q_2 composerImpl3 = (q_2) composer2;
                    if (composerImpl3.C()) {
                        composerImpl3.S();
                        return unit;
                    }
                }
                j7_2.a(l6_2.d(2131231217, composer2, 0), null, null, null, null, 0.0f, null, composer2, 48, 124);
                return unit;
        }
    }
}
