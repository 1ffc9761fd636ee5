/*
 * Describes Giropay as a payment method. A single shared instance reports the Giropay type, its
 * spec from PaymentMethodSpecs and one requirement flag, UnsupportedForSetup. It reports itself
 * unavailable for any repository and not reusable.
 */
package app.paymentmethods;

import app.paymentcore.ChatRepository;
import app.paymentcore.PaymentMethodDefinition;
import app.paymentcore.PaymentMethodSpec;
import app.paymentcore.StandardRequirement;
import com.stripe.android.model.PaymentMethod;

import java.util.Collections;
import java.util.Set;

public final class GiropayDefinition implements PaymentMethodDefinition {
    public static final PaymentMethod.Type type;
    public static final GiropayDefinition INSTANCE = new GiropayDefinition();

    static {
        type = PaymentMethod.Type.Giropay;
    }

    @Override // PaymentMethodDefinition
    public final Set getRequiredFlags(boolean includeDelayed) {
        return Collections.singleton(StandardRequirement.UnsupportedForSetup);
    }

    @Override // PaymentMethodDefinition
    public final PaymentMethodSpec getSpec() {
        return PaymentMethodSpecs.giropay;
    }

    @Override // PaymentMethodDefinition
    public final PaymentMethod.Type getType() {
        return type;
    }

    @Override // PaymentMethodDefinition
    public final boolean isAvailable(ChatRepository chatRepository) {
        // Returns false without consulting the repository, so availability never depends on its
        // contents.
        return false;
    }

    @Override // PaymentMethodDefinition
    public final boolean isReusable() {
        return false;
    }
}
