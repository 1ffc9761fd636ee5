// Stand-in for the chat SDK's messaging screen settings (SDK not served): the engines the screen talks to, its title, the agents' label and avatar.
package messaging;

import java.util.List;

public final class ChatMessagingConfig {
    public List primaryItems;
    /** The engines of the messaging screen, first one answering first. */
    public List conversations;
    public int titleRes;
    public int messageRes;
    public int iconRes;
}
