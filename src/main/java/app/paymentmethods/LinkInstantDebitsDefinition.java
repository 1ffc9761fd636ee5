package app.paymentmethods;

import app.collections.SetFactory;
import app.paymentcore.ChatRepository;
import app.paymentcore.PaymentMethodDefinition;
import app.paymentcore.PaymentMethodSpec;
import app.paymentcore.StandardRequirement;
import app.paymentmodel.PaymentMethodType;

import java.util.Set;

/**
 * This shares PaymentMethodType.Link with LinkCardBrandDefinition. The instantDebits spec and the
 * InstantDebits flag are what tell the two apart.
 */
public final class LinkInstantDebitsDefinition implements PaymentMethodDefinition {
    public static final PaymentMethodType type;
    public static final LinkInstantDebitsDefinition INSTANCE = new LinkInstantDebitsDefinition();

    static {
        type = PaymentMethodType.Link;
    }

    @Override // PaymentMethodDefinition
    public final Set getRequiredFlags(boolean includeDelayed) {
        // Both flags are always required, regardless of includeDelayed.
        return SetFactory.of(new StandardRequirement[]{StandardRequirement.FinancialConnectionsSdk, StandardRequirement.InstantDebits});
    }

    @Override // PaymentMethodDefinition
    public final PaymentMethodSpec getSpec() {
        return MorePaymentMethodSpecs.instantDebits;
    }

    @Override // PaymentMethodDefinition
    public final PaymentMethodType getType() {
        return type;
    }

    @Override // PaymentMethodDefinition
    public final boolean isAvailable(ChatRepository chatRepository) {
        // Always available, and chatRepository is not consulted.
        return true;
    }

    @Override // PaymentMethodDefinition
    public final boolean isReusable() {
        return false;
    }
}
