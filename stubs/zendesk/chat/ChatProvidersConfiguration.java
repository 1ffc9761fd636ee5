// Stand-in for the chat SDK's provider settings (SDK not served): only the visitor's details.
package zendesk.chat;

public final class ChatProvidersConfiguration {
    public final VisitorInfo visitorInfo;

    private ChatProvidersConfiguration(VisitorInfo visitorInfo) {
        this.visitorInfo = visitorInfo;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private VisitorInfo visitorInfo;

        public Builder withVisitorInfo(VisitorInfo visitorInfo) {
            this.visitorInfo = visitorInfo;
            return this;
        }

        public ChatProvidersConfiguration build() {
            return new ChatProvidersConfiguration(visitorInfo);
        }
    }
}
