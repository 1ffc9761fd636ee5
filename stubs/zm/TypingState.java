// Stand-in for a class of the support-chat SDK (not served): who is typing in the chat.
package zm;

public class TypingState {
    public final String agent;

    public TypingState(String agent) {
        this.agent = agent;
    }
}
