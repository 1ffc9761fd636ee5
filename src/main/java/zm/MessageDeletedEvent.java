/*
 * Event naming the ChatMessage the user deleted.
 */
package zm;

import java.util.Date;

public final class MessageDeletedEvent extends ChatEvent {
    public final ChatMessage message;

    public MessageDeletedEvent(ChatMessage chatMessage, Date date) {
        super("message_deleted", date);
        this.message = chatMessage;
    }
}
