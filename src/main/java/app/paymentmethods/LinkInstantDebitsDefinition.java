/*
 * Describes the Link instant-debits payment method. The shared instance reports the Link type and
 * the instantDebits spec from MorePaymentMethodSpecs, treats any repository as supporting it, and
 * is never reusable.
 */
package app.paymentmethods;

import app.collections.SetFactory;
import app.paymentcore.ChatRepository;
import app.paymentcore.PaymentMethodDefinition;
import app.paymentcore.PaymentMethodSpec;
import app.paymentcore.StandardRequirement;
import com.stripe.android.model.PaymentMethod;

import java.util.Set;

/**
 * This shares PaymentMethod.Type.Link with LinkCardBrandDefinition. The instantDebits spec and the
 * InstantDebits flag are what tell the two apart.
 */
public final class LinkInstantDebitsDefinition implements PaymentMethodDefinition {
    public static final PaymentMethod.Type type;
    public static final LinkInstantDebitsDefinition INSTANCE = new LinkInstantDebitsDefinition();

    static {
        type = PaymentMethod.Type.Link;
    }

    @Override // PaymentMethodDefinition
    public final Set getRequiredFlags(boolean includeDelayed) {
        // FinancialConnectionsSdk and InstantDebits are both required on every call, regardless of
        // includeDelayed.
        return SetFactory.of(new StandardRequirement[]{StandardRequirement.FinancialConnectionsSdk, StandardRequirement.InstantDebits});
    }

    @Override // PaymentMethodDefinition
    public final PaymentMethodSpec getSpec() {
        return MorePaymentMethodSpecs.instantDebits;
    }

    @Override // PaymentMethodDefinition
    public final PaymentMethod.Type getType() {
        return type;
    }

    @Override // PaymentMethodDefinition
    public final boolean isAvailable(ChatRepository chatRepository) {
        // Availability is unconditional. The repository is never read, so a null argument does not
        // fail here.
        return true;
    }

    @Override // PaymentMethodDefinition
    public final boolean isReusable() {
        return false;
    }
}
