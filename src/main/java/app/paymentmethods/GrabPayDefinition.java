/*
 * Describes GrabPay as a payment method. The shared instance reports the GrabPay type, its spec
 * from PaymentMethodSpecs and the single requirement UnsupportedForSetup. It is unavailable for
 * any repository and not reusable.
 */
package app.paymentmethods;

import app.paymentcore.ChatRepository;
import app.paymentcore.PaymentMethodDefinition;
import app.paymentcore.PaymentMethodSpec;
import app.paymentcore.StandardRequirement;
import com.stripe.android.model.PaymentMethod;

import java.util.Collections;
import java.util.Set;

public final class GrabPayDefinition implements PaymentMethodDefinition {
    public static final PaymentMethod.Type type;
    public static final GrabPayDefinition INSTANCE = new GrabPayDefinition();

    static {
        type = PaymentMethod.Type.GrabPay;
    }

    @Override // PaymentMethodDefinition
    public final Set getRequiredFlags(boolean includeDelayed) {
        return Collections.singleton(StandardRequirement.UnsupportedForSetup);
    }

    @Override // PaymentMethodDefinition
    public final PaymentMethodSpec getSpec() {
        return PaymentMethodSpecs.grabPay;
    }

    @Override // PaymentMethodDefinition
    public final PaymentMethod.Type getType() {
        return type;
    }

    @Override // PaymentMethodDefinition
    public final boolean isAvailable(ChatRepository chatRepository) {
        // The repository argument is never read, so this is false even when a null is passed.
        return false;
    }

    @Override // PaymentMethodDefinition
    public final boolean isReusable() {
        return false;
    }
}
