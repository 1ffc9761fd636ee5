/*
 * Content lambda that a surface calls with its composer and a changed mask. It holds every
 * argument PromoCodeBody.Content needs and passes them on unchanged.
 */
package promo;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import strings.StringResolver;
import tormevan.rider.data.user.PromoInfoResponse;

/** The promo code screen's body inside its surface (PromoCodeBody.Content). */
public final class PromoCardLambda implements Function2 {
    private final StringResolver strings;
    private final Function0 onBack;
    private final PromoInfoResponse promoInfo;
    private final String promoCode;
    private final Function1 onValueChange;
    private final Function0 onScan;
    private final Function0 onSubmit;
    private final boolean loading;

    public PromoCardLambda(StringResolver strings, Function0 onBack, PromoInfoResponse promoInfo, String promoCode,
            Function1 onValueChange, Function0 onScan, Function0 onSubmit, boolean loading) {
        this.strings = strings;
        this.onBack = onBack;
        this.promoInfo = promoInfo;
        this.promoCode = promoCode;
        this.onValueChange = onValueChange;
        this.onScan = onScan;
        this.onSubmit = onSubmit;
        this.loading = loading;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // Drawing is skipped only when the low two bits of changed equal 2 and the composer also
        // reports skipping; then the previous body stays. Example: changed 6 gives 6 & 3 = 2, so
        // it may skip. Changed 5 gives 1, so it always draws.
        if ((((Number) changed).intValue() & 3) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            PromoCodeBody.Content(strings, onBack, promoInfo, promoCode, onValueChange, onScan, onSubmit, loading, c, 0);
        }
        return Unit.INSTANCE;
    }
}
