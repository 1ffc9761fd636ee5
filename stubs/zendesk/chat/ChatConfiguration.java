// Stand-in for the chat SDK's chat settings (SDK not served): whether the pre-chat form and the agent-availability step come first.
package zendesk.chat;

import configurations.SessionConfig;

public final class ChatConfiguration implements SessionConfig {
    public final boolean preChatFormEnabled;
    public final boolean agentAvailabilityEnabled;

    private ChatConfiguration(boolean preChatFormEnabled, boolean agentAvailabilityEnabled) {
        this.preChatFormEnabled = preChatFormEnabled;
        this.agentAvailabilityEnabled = agentAvailabilityEnabled;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only two settings here; the SDK's builder also sets the offline form, transcript and
     * pre-chat fields.
     */
    public static final class Builder {
        private boolean preChatForm = true;
        private boolean agentAvailability = true;

        public Builder withPreChatFormEnabled(boolean enabled) {
            preChatForm = enabled;
            return this;
        }

        public Builder withAgentAvailabilityEnabled(boolean enabled) {
            agentAvailability = enabled;
            return this;
        }

        public ChatConfiguration build() {
            return new ChatConfiguration(preChatForm, agentAvailability);
        }
    }
}
