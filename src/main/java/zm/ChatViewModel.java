/*
 * Bridges a ConversationController to the chat screen. The constructor seeds state with a starting
 * ChatState, then attaches one StateUpdateObserver per controller source, and each observer merges
 * one field into state, while banner values go to events instead. UI events pass straight to the
 * controller, and onCleared stops the controller's conversation and detaches the controller from
 * it.
 */
package zm;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.Y_2;
import androidx.lifecycle.Z_2;

import app.dispatch.ChoiceSelection;
import app.home.ItemListFactory;
import ui.chat.ChatState;

public final class ChatViewModel extends ViewModel implements ChatHost {
    public final ConversationController controller;
    public final Y_2 state;
    public final Y_2 extras;
    public final Y_2 events;
    public final Z_2 signals;

    public ChatViewModel(ConversationController conversationController) {
        controller = conversationController;
        state = new Y_2(0);
        extras = conversationController.extras;
        ChoiceSelection selection = new ChoiceSelection(false, null);
        ConnectionState connectionState = ConnectionState.DISCONNECTED;
        // Seeded before any observer is attached, because each StateUpdateObserver reads the
        // current value back as a ChatState and copies it.
        state.j(new ChatState(ItemListFactory.create(null), true, selection, connectionState, null, null, 131073));
        events = new Y_2(0);
        new Y_2(0);
        signals = new Z_2();
        // Kinds 0 to 6 must match the cases in StateUpdateObserver.onChanged; kind 7, used for the
        // banner, falls to its default case, which writes to events.
        state.l(conversationController.messages, new StateUpdateObserver(this, 0));
        state.l(conversationController.inputEnabled, new StateUpdateObserver(this, 1));
        state.l(conversationController.typingChoice, new StateUpdateObserver(this, 2));
        state.l(conversationController.connectionState, new StateUpdateObserver(this, 3));
        state.l(conversationController.inputText, new StateUpdateObserver(this, 4));
        state.l(conversationController.inputMaxLength, new StateUpdateObserver(this, 5));
        state.l(conversationController.inputStyle, new StateUpdateObserver(this, 6));
        StateUpdateObserver bannerObserver = new StateUpdateObserver(this, 7);
        events.l(conversationController.banner, bannerObserver);
    }

    @Override
    public final void onEvent(ChatEvent event) {
        controller.onEvent(event);
    }

    @Override
    public final void onCleared() {
        ConversationController conversationController = controller;
        Conversation conversation = conversationController.conversation;
        // Null when no conversation was set, so there is nothing to stop or detach.
        if (conversation != null) {
            conversation.stop();
            conversationController.conversation.unregisterObserver(conversationController);
        }
    }
}
