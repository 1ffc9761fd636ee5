package zm;

import java.util.Date;

/**
 * Event for a click on a dialog item, carrying its index, checked flag, label and position.
 */
public final class DialogItemClickedEvent extends ChatEvent {
    public final int itemIndex;
    public final boolean checked;
    public final String label;
    public final int position;

    /**
     * Unlike most events here, the date comes first in the parameter list.
     */
    public DialogItemClickedEvent(Date date, int itemIndex, boolean checked, String label, int position) {
        super("dialog_item_clicked", date);
        this.itemIndex = itemIndex;
        this.checked = checked;
        this.label = label;
        this.position = position;
    }
}
