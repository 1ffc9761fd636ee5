/*
 * Update carrying a message list under the type "apply_messaging_items".
 */
package zm;

import java.util.ArrayList;

public final class ApplyMessagingItemsUpdate extends TypedUiUpdate {
    public final ArrayList messages;

    public ApplyMessagingItemsUpdate(ArrayList arrayList) {
        super("apply_messaging_items");
        this.messages = arrayList;
    }
}
