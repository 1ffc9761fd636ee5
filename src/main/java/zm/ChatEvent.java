/*
 * Base for chat events: a name plus the Date returned by getTimestamp.
 */
package zm;

import java.util.Date;

public abstract class ChatEvent implements TimestampedEvent {
    public final String name;
    public final Date timestamp;

    @Override
    public final Date getTimestamp() {
        return timestamp;
    }

    public ChatEvent(String name, Date timestamp) {
        this.name = name;
        this.timestamp = timestamp;
    }
}
