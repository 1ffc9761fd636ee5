/*
 * Bundles a message list with the resolver and chat source it came from, all fixed at
 * construction.
 */
package ui.chat;

import java.util.ArrayList;

import app.sync.model.ModelResolver;

public final class MessageListState {
    public final ArrayList messages;
    public final ModelResolver resolver;
    public final ChatSource source;

    public MessageListState(ArrayList messages, ModelResolver resolver, ChatSource source) {
        this.messages = messages;
        this.resolver = resolver;
        this.source = source;
    }
}
