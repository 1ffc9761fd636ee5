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
        // The controller follows its conversation from the start; ChatViewModel.onCleared stops it.
        if (conversation != null) {
            conversation.registerObserver(this);
            conversation.start(new ConversationConfig());
        }
    }

    public void onEvent(ChatEvent event) {
        if (conversation != null) {
            conversation.onEvent(event);
        }
    }

    /** Each update of the conversation changes the live value it concerns; others are not shown. */
    @Override
    public void update(UiUpdate update) {
        switch (update.type) {
            case "apply_messaging_items":
                set(messages, ((ApplyMessagingItemsUpdate) update).messages);
                break;
            case "show_typing":
                set(typingChoice, new ChoiceResult(true, ((ShowTypingUpdate) update).typing));
                break;
            case "hide_typing":
                set(typingChoice, new ChoiceResult(false, null));
                break;
            case "update_connection_state":
                set(connectionState, ((UpdateConnectionStateUpdate) update).connectionState);
                break;
            case "update_input_field_state": {
                UpdateInputFieldStateUpdate input = (UpdateInputFieldStateUpdate) update;
                if (input.enabled != null) set(inputEnabled, input.enabled);
                if (input.text != null) set(inputText, input.text);
                if (input.maxLength != null) set(inputMaxLength, input.maxLength);
                if (input.style != null) set(inputStyle, input.style);
                break;
            }
            case "show_banner":
                set(banner, ((ShowBannerUpdate) update).banner);
                break;
            default:
                break;
        }
    }

    private static void set(MutableLiveData live, Object value) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            live.setValue(value);
        } else {
            live.postValue(value);
        }
    }
}
