/*
 * Event naming the ChatMessage the user asked to resend.
 */
package zm;

import java.util.Date;

public final class MessageResentEvent extends ChatEvent {
    public final ChatMessage message;

    public MessageResentEvent(ChatMessage chatMessage, Date date) {
        super("message_resent", date);
        this.message = chatMessage;
    }
}
