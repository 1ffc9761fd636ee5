// Stand-in for a class of the support-chat SDK (not served): only what the project's chat files use.
package zm;

import androidx.lifecycle.MutableLiveData;

/** Holds the live values of one conversation and hands the user's events on to it. */
public class ConversationController implements UpdateObserver {
    public final MutableLiveData messages = new MutableLiveData();
    public final MutableLiveData inputEnabled = new MutableLiveData();
    public final MutableLiveData typingChoice = new MutableLiveData();
    public final MutableLiveData connectionState = new MutableLiveData();
    public final MutableLiveData inputText = new MutableLiveData();
    public final MutableLiveData inputMaxLength = new MutableLiveData();
    public final MutableLiveData inputStyle = new MutableLiveData();
    public final MutableLiveData banner = new MutableLiveData();
    public final androidx.lifecycle.Y_2 extras = new androidx.lifecycle.Y_2(0);
    public Conversation conversation;

    public ConversationController(Conversation conversation) {
        this.conversation = conversation;
        if (conversation != null) {
            conversation.registerObserver(this);
        }
    }

    public void onEvent(ChatEvent event) {
        if (conversation != null) {
            conversation.onEvent(event);
        }
    }

    @Override
    public void update(UiUpdate update) {
    }
}
