/*
 * Describes Ideal as a payment method. The shared instance reports the Ideal type and its spec
 * from PaymentMethodSpecs, asks the repository whether that type's code is supported, and is never
 * reusable. Its required flags depend on whether delayed methods are being considered.
 */
package app.paymentmethods;

import app.collections.EmptySetSingleton;
import app.paymentcore.ChatRepository;
import app.paymentcore.PaymentMethodDefinition;
import app.paymentcore.PaymentMethodSpec;
import app.paymentcore.Requirement;
import app.paymentcore.StandardRequirement;
import com.stripe.android.model.PaymentMethod;

import java.util.Collections;
import java.util.Set;

public final class IdealDefinition implements PaymentMethodDefinition {
    public static final PaymentMethod.Type type;
    public static final IdealDefinition INSTANCE = new IdealDefinition();

    static {
        type = PaymentMethod.Type.Ideal;
    }

    @Override // PaymentMethodDefinition
    public final Set getRequiredFlags(boolean includeDelayed) {
        Requirement requirement;
        // With includeDelayed true, the result is the single flag
        // MerchantSupportsDelayedPaymentMethods. With false, requirement stays null and the shared
        // empty set is returned instead.
        if (includeDelayed) {
            requirement = StandardRequirement.MerchantSupportsDelayedPaymentMethods;
        } else {
            requirement = null;
        }
        if (requirement != null) {
            return Collections.singleton(requirement);
        }
        return EmptySetSingleton.INSTANCE;
    }

    @Override // PaymentMethodDefinition
    public final PaymentMethodSpec getSpec() {
        return PaymentMethodSpecs.ideal;
    }

    @Override // PaymentMethodDefinition
    public final PaymentMethod.Type getType() {
        return type;
    }

    @Override // PaymentMethodDefinition
    public final boolean isAvailable(ChatRepository chatRepository) {
        // Availability is whatever the repository reports for this type's code.
        return chatRepository.supportsPaymentMethod(type.code);
    }

    @Override // PaymentMethodDefinition
    public final boolean isReusable() {
        return false;
    }
}
