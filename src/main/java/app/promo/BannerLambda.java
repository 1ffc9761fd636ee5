/*
 * Two-argument callable that renders one of three pieces of UI around the stored onClick callback,
 * chosen by $r8$classId. Id 0 passes the callback with PromoComposableHolder.lambda to g3_2.h. Id
 * 1 passes it with TopBarLambdas.backIcon to s0_2.a. Any other id calls D_2.d with
 * TopBarLambdas.title and, as its third argument, a wrapper around a new BannerLambda with id 1,
 * so both levels share one onClick.
 */
package app.promo;

import B0.g3_2;

import androidx.compose.runtime.Composer;
import E0.q_2;

import Ph.z_2;

import app.ui.polling.TopBarLambdas;

import v0.D_2;
import v0.L_2;
import v0.N_2;
import v0.s0_2;

public final class BannerLambda implements fi.d_2 {
    public final int $r8$classId;
    public final fi.a_2 onClick;

    public BannerLambda(int i2, fi.a_2 actionCallback) {
        this.$r8$classId = i2;
        this.onClick = actionCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of the int argument equal 2 and C() returns true, S() is
                // called and nothing is rendered. For any other bit pattern, such as 0 or 3,
                // rendering runs.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    q_2 composerImpl = (q_2) composer;
                    if (composerImpl.C()) {
                        composerImpl.S();
                        return z_2.a;
                    }
                }
                g3_2.h(this.onClick, null, false, null, PromoComposableHolder.lambda, composer, 196608, 30);
                return z_2.a;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    q_2 composerImpl2 = (q_2) composer2;
                    if (composerImpl2.C()) {
                        composerImpl2.S();
                        return z_2.a;
                    }
                }
                s0_2.a(this.onClick, null, false, TopBarLambdas.backIcon, composer2, 24576, 14);
                return z_2.a;
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    q_2 composerImpl3 = (q_2) composer3;
                    if (composerImpl3.C()) {
                        composerImpl3.S();
                        return z_2.a;
                    }
                }
                // The color argument comes from k(N_2.a), cast to L_2 and read through h(). The
                // nested id 1 instance is wrapped under key -1411609844.
                D_2.d(TopBarLambdas.title, null, M0.e_2.d(-1411609844, new BannerLambda(1, this.onClick), composer3), null, ((L_2) ((q_2) composer3).k(N_2.a)).h(), 0L, 0.0F, composer3, 1573254, 42);
                return z_2.a;
        }
    }
}
