/*
 * Event raised when files are chosen, holding them in the given list.
 */
package zm;

import java.util.ArrayList;
import java.util.Date;

public final class FileSelectedEvent extends ChatEvent {
    public final ArrayList files;

    public FileSelectedEvent(ArrayList arrayList, Date date) {
        super("file_selected", date);
        this.files = arrayList;
    }
}
