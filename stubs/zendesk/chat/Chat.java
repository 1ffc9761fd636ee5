// Stand-in for the chat SDK's entry point (SDK not served): the visitor's identity, held by the in-memory ChatService.
package zendesk.chat;

public final class Chat {
    public static final Chat INSTANCE = new Chat();
    /** The conversation the app's chat screens talk to. */
    public final ChatService service = new ChatService();
    private ChatProvidersConfiguration configuration;

    private Chat() {
    }

    public ChatProvidersConfiguration getChatProvidersConfiguration() {
        return configuration;
    }

    /** Tells the chat who the rider is. */
    public void setChatProvidersConfiguration(ChatProvidersConfiguration configuration) {
        this.configuration = configuration;
        service.visitor = configuration == null ? null : configuration.visitorInfo;
    }

    /** Forgets the rider: the next conversation is a new visitor's. */
    public void resetIdentity() {
        configuration = null;
        service.reset();
    }
}
