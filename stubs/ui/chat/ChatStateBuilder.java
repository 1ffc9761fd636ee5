// Stand-in for a class of the support-chat SDK (not served): only what the project's chat files use.
package ui.chat;

import java.util.List;

import app.dispatch.ChoiceSelection;
import zm.ConnectionState;
import zm.InputStyle;

public final class ChatStateBuilder {
    public List messages;
    public Boolean enabled;
    public ChoiceSelection selection;
    public ConnectionState connectionState;
    public String text;
    public Integer maxLength;
    public InputStyle style;
    private final int inputType;

    ChatStateBuilder(ChatState state) {
        messages = state.messages;
        enabled = state.enabled;
        selection = state.selection;
        connectionState = state.connectionState;
        text = state.text;
        maxLength = state.maxLength;
        style = state.style;
        inputType = state.inputType;
    }

    public ChatState build() {
        return new ChatState(messages, enabled, selection, connectionState, text, maxLength, style, inputType);
    }
}
