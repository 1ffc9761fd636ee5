/*
 * Merges one controller value into the state of a ChatViewModel. kind picks which ChatState field
 * is replaced, and every other field is kept by copying the current state into a builder and
 * building a new one. Kind 7, and any kind without a case, sends the value to events as BannerData
 * instead.
 */
package zm;

import androidx.lifecycle.Observer;

import java.util.List;

import app.dispatch.ChoiceSelection;
import ui.chat.ChatState;
import ui.chat.ChatStateBuilder;

public final class StateUpdateObserver implements Observer {
    /**
     * Fixed at construction; the value passed to onChanged must have the type its case casts to,
     * or a ClassCastException is thrown.
     */
    public final int kind;
    public final ChatViewModel viewModel;

    @Override
    public final void onChanged(Object obj) {
        ChatState build;
        switch (kind) {
            case 0:
                List list = (List) obj;
                ChatViewModel viewModel = this.viewModel;
                // Copying through toBuilder keeps the fields other observers set; a new message
                // list, for example, leaves enabled, selection and connection state as they were.
                ChatStateBuilder builder = ((ChatState) viewModel.state.d()).toBuilder();
                builder.messages = list;
                build = builder.build();
                viewModel.state.j(build);
                break;
            case 1:
                Boolean bool = (Boolean) obj;
                ChatViewModel viewModel2 = this.viewModel;
                ChatStateBuilder builder2 = ((ChatState) viewModel2.state.d()).toBuilder();
                builder2.enabled = bool;
                build = builder2.build();
                viewModel2.state.j(build);
                break;
            case 2:
                ChoiceResult choiceResult = (ChoiceResult) obj;
                ChatViewModel viewModel3 = this.viewModel;
                ChatStateBuilder builder3 = ((ChatState) viewModel3.state.d()).toBuilder();
                // The ChoiceResult is unpacked into a ChoiceSelection with the same selected flag
                // and item, the same shape the ChatViewModel constructor seeds.
                builder3.selection = new ChoiceSelection(choiceResult.selected, choiceResult.item);
                build = builder3.build();
                viewModel3.state.j(build);
                break;
            case 3:
                // Example: with kind 3 and ConnectionState.DISCONNECTED, only connectionState
                // differs in the new ChatState.
                ConnectionState connectionState = (ConnectionState) obj;
                ChatViewModel viewModel4 = this.viewModel;
                ChatStateBuilder builder4 = ((ChatState) viewModel4.state.d()).toBuilder();
                builder4.connectionState = connectionState;
                build = builder4.build();
                viewModel4.state.j(build);
                break;
            case 4:
                String str = (String) obj;
                ChatViewModel viewModel5 = this.viewModel;
                ChatStateBuilder builder5 = ((ChatState) viewModel5.state.d()).toBuilder();
                builder5.text = str;
                build = builder5.build();
                viewModel5.state.j(build);
                break;
            case 5:
                Integer num = (Integer) obj;
                ChatViewModel viewModel6 = this.viewModel;
                ChatStateBuilder builder6 = ((ChatState) viewModel6.state.d()).toBuilder();
                builder6.maxLength = num;
                build = builder6.build();
                viewModel6.state.j(build);
                break;
            case 6:
                InputStyle inputStyle = (InputStyle) obj;
                ChatViewModel viewModel7 = this.viewModel;
                ChatStateBuilder builder7 = ((ChatState) viewModel7.state.d()).toBuilder();
                builder7.style = inputStyle;
                build = builder7.build();
                viewModel7.state.j(build);
                break;
            default:
                // Banner values skip state entirely, so a banner never rebuilds ChatState.
                this.viewModel.events.j((BannerData) obj);
                break;
        }
    }

    public StateUpdateObserver(ChatViewModel chatViewModel, int kind) {
        this.kind = kind;
        this.viewModel = chatViewModel;
    }
}
