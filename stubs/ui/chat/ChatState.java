// Stand-in for a class of the support-chat SDK (not served): only what the project's chat files use.
package ui.chat;

import java.util.List;

import app.dispatch.ChoiceSelection;
import zm.ConnectionState;
import zm.InputStyle;

/** What the chat screen shows; changed by copying through toBuilder. */
public final class ChatState {
    public final List messages;
    public final Boolean enabled;
    public final ChoiceSelection selection;
    public final ConnectionState connectionState;
    public final String text;
    public final Integer maxLength;
    public final InputStyle style;
    public final int inputType;

    public ChatState(List messages, Boolean enabled, ChoiceSelection selection, ConnectionState connectionState,
            String text, InputStyle style, int inputType) {
        this(messages, enabled, selection, connectionState, text, null, style, inputType);
    }

    ChatState(List messages, Boolean enabled, ChoiceSelection selection, ConnectionState connectionState,
            String text, Integer maxLength, InputStyle style, int inputType) {
        this.messages = messages;
        this.enabled = enabled;
        this.selection = selection;
        this.connectionState = connectionState;
        this.text = text;
        this.maxLength = maxLength;
        this.style = style;
        this.inputType = inputType;
    }

    public ChatStateBuilder toBuilder() {
        return new ChatStateBuilder(this);
    }
}
