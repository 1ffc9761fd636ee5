// Stand-in for an R8-merged class of text-field display transformations (no library holds it): only kind 3, which the
// app's files make, the phone number of an unknown region; it is the served payment SDK's (stripe-ui-core 20.47.3)
// unknown-region phone number transformation.
package F1;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import com.stripe.android.uicore.elements.PhoneNumberFormatter;

public final class H_2 implements J_2 {
    private final VisualTransformation transformation = new PhoneNumberFormatter.UnknownRegion("").getVisualTransformation();

    public H_2(int kind) {
    }

    @Override
    public TransformedText filter(AnnotatedString text) {
        return transformation.filter(text);
    }
}
