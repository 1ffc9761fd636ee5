/*
 * Event carrying the text the user submitted.
 */
package zm;

import java.util.Date;

public final class MessageSubmittedEvent extends ChatEvent {
    public final String text;

    public MessageSubmittedEvent(String text, Date date) {
        super("message_submitted", date);
        this.text = text;
    }
}
