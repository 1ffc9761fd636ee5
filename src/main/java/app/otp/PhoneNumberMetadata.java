package app.otp;

/** A country's phone number form: dial prefix, national pattern ('#' for a digit) and country code. */
public final class PhoneNumberMetadata {
    public final String prefix;
    public final String pattern;
    public final String code;

    public PhoneNumberMetadata(String prefix, String pattern, String code) {
        this.prefix = prefix;
        this.pattern = pattern;
        this.code = code;
    }

    /** From the served payment SDK's phone number table (stripe-ui-core 20.47.3); null for a country it has no pattern for. */
    public static PhoneNumberMetadata forCountry(String isoCode) {
        com.stripe.android.uicore.elements.PhoneNumberFormatter formatter =
                com.stripe.android.uicore.elements.PhoneNumberFormatter.Companion.forCountry(isoCode);
        if (!(formatter instanceof com.stripe.android.uicore.elements.PhoneNumberFormatter.WithRegion)) {
            return null;
        }
        // The SDK shows its pattern with each digit place as '5'.
        return new PhoneNumberMetadata(formatter.getPrefix(), formatter.getPlaceholder().replace('5', '#'), formatter.getCountryCode());
    }
}
