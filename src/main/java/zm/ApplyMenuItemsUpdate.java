/*
 * Update carrying the menu item list under the type "apply_menu_items".
 */
package zm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ApplyMenuItemsUpdate extends TypedUiUpdate {
    public final List items;

    public ApplyMenuItemsUpdate(ArrayList arrayList) {
        super("apply_menu_items");
        // The given list is stored itself, not copied.
        this.items = arrayList;
    }

    public ApplyMenuItemsUpdate(MenuItem2... menuItems) {
        super("apply_menu_items");
        // Arrays.asList gives a fixed-size list backed by the varargs array.
        this.items = Arrays.asList(menuItems);
    }
}
