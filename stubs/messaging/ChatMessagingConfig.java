// Stand-in for the chat SDK's messaging screen settings (SDK not served): the engines the screen talks to, its title, the agents' label and avatar.
package messaging;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import configurations.SessionConfig;
import zendesk.classic.messaging.MessagingActivity;

public final class ChatMessagingConfig {
    public List primaryItems;
    /** The engines of the messaging screen, first one answering first. */
    public List conversations;
    public int titleRes;
    public int messageRes;
    public int iconRes;

    /** The intent that opens the messaging screen with these settings. */
    public Intent buildIntent(Context context, SessionConfig[] configs) {
        return new Intent(context, MessagingActivity.class).putExtra(MessagingActivity.t[0], titleRes);
    }
}
