/*
 * Wraps a single conversation id string.
 */
package zm;

public final class ConversationIdHolder {
    public final String value;

    public ConversationIdHolder(String value) {
        this.value = value;
    }
}
