/*
 * Describes Konbini as a payment method. The shared instance reports the Konbini type and its spec
 * from MorePaymentMethodSpecs, declares two requirement flags, and is neither available nor
 * reusable.
 */
package app.paymentmethods;

import app.collections.SetFactory;
import app.paymentcore.ChatRepository;
import app.paymentcore.PaymentMethodDefinition;
import app.paymentcore.PaymentMethodSpec;
import app.paymentcore.StandardRequirement;
import com.stripe.android.model.PaymentMethod;

import java.util.Set;

public final class KonbiniDefinition implements PaymentMethodDefinition {
    public static final PaymentMethod.Type type;
    public static final KonbiniDefinition INSTANCE = new KonbiniDefinition();

    static {
        type = PaymentMethod.Type.Konbini;
    }

    @Override // PaymentMethodDefinition
    public final Set getRequiredFlags(boolean includeDelayed) {
        // Both MerchantSupportsDelayedPaymentMethods and UnsupportedForSetup are required on every
        // call. includeDelayed does not change the set, unlike in the Ideal definition, where it
        // decides the flag.
        return SetFactory.of(new StandardRequirement[]{StandardRequirement.MerchantSupportsDelayedPaymentMethods, StandardRequirement.UnsupportedForSetup});
    }

    @Override // PaymentMethodDefinition
    public final PaymentMethodSpec getSpec() {
        return MorePaymentMethodSpecs.konbini;
    }

    @Override // PaymentMethodDefinition
    public final PaymentMethod.Type getType() {
        return type;
    }

    @Override // PaymentMethodDefinition
    public final boolean isAvailable(ChatRepository chatRepository) {
        // Always false, whatever the repository holds.
        return false;
    }

    @Override // PaymentMethodDefinition
    public final boolean isReusable() {
        return false;
    }
}
