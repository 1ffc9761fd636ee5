// Stand-in for a class of the support-chat SDK (not served): one entry of a conversation, as the in-memory chat service (zendesk.chat.ChatService) keeps it.
package zm;

import java.util.Date;

/** A message of the rider (visitor) or of an agent; the rider's may carry an attachment. */
public class ChatMessage {
    /** Where a message of the rider stands; an agent's is always delivered. */
    public enum Status {
        PENDING, DELIVERED, FAILED
    }

    public final String id;
    public final Date timestamp;
    /** The agent who wrote it, or null for the rider. */
    public final String agent;
    public final String text;
    public final Attachment attachment;
    public Status status;

    public ChatMessage(String id, Date timestamp, String agent, String text, Attachment attachment, Status status) {
        this.id = id;
        this.timestamp = timestamp;
        this.agent = agent;
        this.text = text;
        this.attachment = attachment;
        this.status = status;
    }

    public boolean fromAgent() {
        return agent != null;
    }

    @Override
    public String toString() {
        return (agent == null ? "rider" : agent) + ": " + (attachment == null ? text : attachment.name) + " [" + status + "]";
    }
}
