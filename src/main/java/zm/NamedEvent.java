/*
 * Event whose name is supplied by the caller rather than fixed.
 */
package zm;

import java.util.Date;

public final class NamedEvent extends ChatEvent {
    public NamedEvent(String name, Date date) {
        super(name, date);
    }
}
