/*
 * Contract for a conversation: started with a config, fed ChatEvent input, reporting UiUpdate
 * values to registered observers, then stopped.
 */
package zm;

public interface Conversation {
    String getId();

    void isConversationOngoing(OngoingCheck check);

    void onEvent(ChatEvent event);

    boolean registerObserver(UpdateObserver observer);

    void start(ConversationConfig config);

    void stop();

    boolean unregisterObserver(UpdateObserver observer);
}
