// Stand-in for the chat SDK's chat engine (SDK not served): a conversation of the messaging screen over the in-memory ChatService.
package zendesk.chat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import zm.AbstractConversation;
import zm.ApplyMessagingItemsUpdate;
import zm.ChatEvent;
import zm.ChatMessage;
import zm.ConnectionState;
import zm.ConversationConfig;
import zm.FileSelectedEvent;
import zm.HideTypingUpdate;
import zm.MessageDeletedEvent;
import zm.MessageResentEvent;
import zm.MessageSubmittedEvent;
import zm.OngoingCheck;
import zm.RetrySendAttachmentClickedEvent;
import zm.ShowTypingUpdate;
import zm.TypingState;
import zm.UpdateConnectionStateUpdate;
import zm.UpdateInputFieldStateUpdate;

/** Hands the rider's events to the chat service and its changes to the conversation's observers. */
public final class ChatEngine extends AbstractConversation {
    private final ChatService service;

    ChatEngine(ChatService service) {
        this.service = service;
    }

    /** An engine over the app's chat service. */
    public static ChatEngine engine() {
        return new ChatEngine(Chat.INSTANCE.service);
    }

    @Override
    public String getId() {
        return "chat";
    }

    @Override
    public void isConversationOngoing(OngoingCheck check) {
        check.onResult(service.connected() && !service.messages().isEmpty());
    }

    @Override
    public void start(ConversationConfig config) {
        // Here start only joins the in-memory service, which at once reports connected and replays
        // the transcript; the SDK's engine reaches its chat servers instead.
        service.connect(this);
    }

    @Override
    public void stop() {
        service.disconnect(this);
    }

    @Override
    public void onEvent(ChatEvent event) {
        if (event instanceof MessageSubmittedEvent) {
            service.send(((MessageSubmittedEvent) event).text);
        } else if (event instanceof MessageResentEvent) {
            service.resend(((MessageResentEvent) event).message);
        } else if (event instanceof MessageDeletedEvent) {
            service.delete(((MessageDeletedEvent) event).message);
        } else if (event instanceof FileSelectedEvent) {
            for (Object file : ((FileSelectedEvent) event).files) {
                service.attach((File) file);
            }
        } else if (event instanceof RetrySendAttachmentClickedEvent) {
            service.retry(((RetrySendAttachmentClickedEvent) event).attachment);
        }
    }

    void showMessages(List<ChatMessage> messages) {
        notifyObservers(new ApplyMessagingItemsUpdate(new ArrayList<>(messages)));
    }

    void showTyping(TypingState typing) {
        notifyObservers(typing == null ? new HideTypingUpdate() : new ShowTypingUpdate(typing));
    }

    void connectionChanged(ConnectionState state) {
        notifyObservers(new UpdateConnectionStateUpdate(state));
        notifyObservers(UpdateInputFieldStateUpdate.enabledOnly(state == ConnectionState.CONNECTED));
    }
}
