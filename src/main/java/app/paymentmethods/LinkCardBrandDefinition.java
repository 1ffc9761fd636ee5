/*
 * Describes the Link card-brand payment method. The shared instance reports the Link type and the
 * linkCardBrand spec from MorePaymentMethodSpecs, is available for any repository without querying
 * it, and is never reusable.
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
 * This uses the same PaymentMethod.Type.Link as LinkInstantDebitsDefinition. The LinkCardBrand flag
 * and the linkCardBrand spec distinguish it.
 */
public final class LinkCardBrandDefinition implements PaymentMethodDefinition {
    public static final PaymentMethod.Type type;
    public static final LinkCardBrandDefinition INSTANCE = new LinkCardBrandDefinition();

    static {
        type = PaymentMethod.Type.Link;
    }

    @Override // PaymentMethodDefinition
    public final Set getRequiredFlags(boolean includeDelayed) {
        // Both FinancialConnectionsSdk and LinkCardBrand are required on every call, and
        // includeDelayed is ignored.
        return SetFactory.of(new StandardRequirement[]{StandardRequirement.FinancialConnectionsSdk, StandardRequirement.LinkCardBrand});
    }

    @Override // PaymentMethodDefinition
    public final PaymentMethodSpec getSpec() {
        return MorePaymentMethodSpecs.linkCardBrand;
    }

    @Override // PaymentMethodDefinition
    public final PaymentMethod.Type getType() {
        return type;
    }

    @Override // PaymentMethodDefinition
    public final boolean isAvailable(ChatRepository chatRepository) {
        // Returns true without reading the repository; the argument is never dereferenced, so a
        // null does not fail here.
        return true;
    }

    @Override // PaymentMethodDefinition
    public final boolean isReusable() {
        return false;
    }
}
