/*
 * Event for a menu item click, identified by its integer id.
 */
package zm;

import java.util.Date;

public final class MenuItemClickedEvent extends ChatEvent {
    public final int itemId;

    public MenuItemClickedEvent(Date date, int itemId) {
        super("menu_item_clicked", date);
        this.itemId = itemId;
    }
}
