/*
 * Describes Klarna as a payment method. The shared instance reports the Klarna type and its spec
 * from PaymentMethodSpecs, requires no flags whatever includeDelayed is, and is never reusable.
 */
package app.paymentmethods;

import app.collections.EmptySetSingleton;
import app.paymentcore.ChatRepository;
import app.paymentcore.PaymentMethodDefinition;
import app.paymentcore.PaymentMethodSpec;
import com.stripe.android.model.PaymentMethod;

import java.util.Set;

public final class KlarnaDefinition implements PaymentMethodDefinition {
    public static final PaymentMethod.Type type;
    public static final KlarnaDefinition INSTANCE = new KlarnaDefinition();

    static {
        type = PaymentMethod.Type.Klarna;
    }

    @Override // PaymentMethodDefinition
    public final Set getRequiredFlags(boolean includeDelayed) {
        // The shared empty set is returned, so no requirement gates Klarna and includeDelayed has
        // no effect.
        return EmptySetSingleton.INSTANCE;
    }

    @Override // PaymentMethodDefinition
    public final PaymentMethodSpec getSpec() {
        return PaymentMethodSpecs.klarna;
    }

    @Override // PaymentMethodDefinition
    public final PaymentMethod.Type getType() {
        return type;
    }

    @Override // PaymentMethodDefinition
    public final boolean isAvailable(ChatRepository chatRepository) {
        // Unlike the always-false Giropay and GrabPay definitions, this asks the repository
        // whether the Klarna type code is supported.
        return chatRepository.supportsPaymentMethod(type.code);
    }

    @Override // PaymentMethodDefinition
    public final boolean isReusable() {
        return false;
    }
}
