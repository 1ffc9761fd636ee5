package messages;

/** One message of the support chat as the app's events carry it: its text. */
public final class ChatMessage {
    public final String content;

    public ChatMessage(String content) {
        this.content = content;
    }
}
