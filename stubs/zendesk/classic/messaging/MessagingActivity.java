// Stand-in for the chat SDK's messaging screen (SDK not served): a plain activity; the conversation itself runs through zm.ChatViewModel over zendesk.chat.ChatEngine.
package zendesk.classic.messaging;

import android.app.Activity;

public class MessagingActivity extends Activity {
    /** The extras the messaging screen reads from its intent. */
    public static final String[] t = {"MESSAGING_CONFIG", "ENGINES"};
}
