// Replacement for the support chat's service (the chat SDK is not served and its server can't be had): an in-memory conversation between the rider and agents, whose agent side a test or a run drives.
package zendesk.chat;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import zm.Attachment;
import zm.ChatMessage;
import zm.ConnectionState;
import zm.TypingState;

/**
 * One conversation: the rider's messages and attachments arrive as sent (or fail while {@link
 * #failSends} is set, to be sent again), agents type and answer through {@link #agentTyping} and
 * {@link #agentSays}. Each connected engine is told of every change.
 */
public final class ChatService {
    private final List<ChatMessage> transcript = new CopyOnWriteArrayList<>();
    private final List<ChatEngine> engines = new CopyOnWriteArrayList<>();
    private int nextId = 1;
    private String typingAgent;
    /** While set, what the rider sends fails, as it does without a connection. */
    public volatile boolean failSends;
    /** Who the rider is, as the app last told the chat (name, e-mail, phone); null when anonymous. */
    public volatile VisitorInfo visitor;

    public List<ChatMessage> messages() {
        return new ArrayList<>(transcript);
    }

    public String typingAgent() {
        return typingAgent;
    }

    public boolean connected() {
        return !engines.isEmpty();
    }

    public synchronized void agentTyping(String agent) {
        typingAgent = agent;
        for (ChatEngine engine : engines) {
            engine.showTyping(agent == null ? null : new TypingState(agent));
        }
    }

    /** An agent's answer: it ends that agent's typing. */
    public synchronized ChatMessage agentSays(String agent, String text) {
        ChatMessage message = new ChatMessage(String.valueOf(nextId++), new Date(), agent, text, null, ChatMessage.Status.DELIVERED);
        transcript.add(message);
        if (agent.equals(typingAgent)) {
            agentTyping(null);
        }
        changed();
        return message;
    }

    synchronized void connect(ChatEngine engine) {
        if (!engines.contains(engine)) {
            engines.add(engine);
        }
        engine.connectionChanged(ConnectionState.CONNECTED);
        engine.showMessages(messages());
    }

    synchronized void disconnect(ChatEngine engine) {
        engines.remove(engine);
        engine.connectionChanged(ConnectionState.DISCONNECTED);
    }

    synchronized void send(String text) {
        transcript.add(new ChatMessage(String.valueOf(nextId++), new Date(), null, text, null, deliveryStatus()));
        changed();
    }

    synchronized void attach(File file) {
        transcript.add(new ChatMessage(String.valueOf(nextId++), new Date(), null, null, new Attachment(file), deliveryStatus()));
        changed();
    }

    /** Sends a failed message or attachment again; one that arrived stays as it is. */
    synchronized void resend(ChatMessage message) {
        ChatMessage held = find(message);
        if (held != null && held.status == ChatMessage.Status.FAILED) {
            held.status = deliveryStatus();
            changed();
        }
    }

    synchronized void retry(Attachment attachment) {
        for (ChatMessage message : transcript) {
            if (message.attachment == attachment || (message.attachment != null && attachment != null
                    && message.attachment.file.equals(attachment.file) && message.status == ChatMessage.Status.FAILED)) {
                resend(message);
                return;
            }
        }
    }

    /** Only the rider's failed messages can be taken back. */
    synchronized void delete(ChatMessage message) {
        ChatMessage held = find(message);
        if (held != null && held.status == ChatMessage.Status.FAILED && transcript.remove(held)) {
            changed();
        }
    }

    /** A new visitor: the conversation starts over. */
    synchronized void reset() {
        transcript.clear();
        visitor = null;
        typingAgent = null;
        failSends = false;
        changed();
    }

    private ChatMessage.Status deliveryStatus() {
        return failSends ? ChatMessage.Status.FAILED : ChatMessage.Status.DELIVERED;
    }

    private ChatMessage find(ChatMessage message) {
        for (ChatMessage held : transcript) {
            if (held == message || held.id.equals(message.id)) {
                return held;
            }
        }
        return null;
    }

    private void changed() {
        List<ChatMessage> now = messages();
        for (ChatEngine engine : engines) {
            engine.showMessages(now);
        }
    }
}
