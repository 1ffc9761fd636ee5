package app.otp;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;

/**
 * Shows the national digits typed for a formatter's country in its pattern, as the served payment
 * SDK (stripe-ui-core 20.47.3) shows them; kind 1 is the pattern formatter's.
 */
public final class PhoneNumberTransformation implements F1.J_2 {
    private final VisualTransformation transformation;

    public PhoneNumberTransformation(int kind, PhoneNumberFormatter formatter) {
        this.transformation = com.stripe.android.uicore.elements.PhoneNumberFormatter.Companion.forCountry(formatter.getCode())
                .getVisualTransformation();
    }

    @Override
    public TransformedText filter(AnnotatedString text) {
        return transformation.filter(text);
    }
}
