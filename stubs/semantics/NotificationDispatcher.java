// Invented holder of Compose's semantics test tag (SemanticsPropertiesKt.setTestTag): hands on to it.
package semantics;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class NotificationDispatcher {
    private NotificationDispatcher() {}

    public static void setLabel(String tag, SemanticsPropertyReceiver receiver) {
        SemanticsPropertiesKt.setTestTag(receiver, tag);
    }
}
