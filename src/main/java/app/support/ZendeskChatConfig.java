/*
 * Builds the messaging configuration for the support chat and keeps static chat flags and a user
 * tag.
 */
package app.support;

import messaging.ChatMessagingConfig;

import java.util.ArrayList;
import java.util.Arrays;

import text.StringUtils;

import zendesk.chat.ChatEngine;
import zendesk.classic.messaging.MessagingActivity;

import zm.Conversation;

public final class ZendeskChatConfig {
    public static boolean initialized;
    public static final boolean isEnabled = !StringUtils.hasText("");
    public static String userTag = "";

    /**
     * Each call returns a new config with fixed title, message and icon resources and a single
     * conversation taken from ChatEngine.engine(). The empty conversation list set first is
     * replaced at the end.
     */
    public static ChatMessagingConfig createChatConfig() {
        String[] messagingActivityValues = MessagingActivity.t;
        ChatMessagingConfig chatMessagingConfig = new ChatMessagingConfig();
        chatMessagingConfig.primaryItems = new ArrayList<>();
        chatMessagingConfig.conversations = new ArrayList<>();
        chatMessagingConfig.titleRes = 2132018493;
        chatMessagingConfig.messageRes = 2132018464;
        chatMessagingConfig.iconRes = 2131232138;
        chatMessagingConfig.conversations = Arrays.asList(new Conversation[]{ChatEngine.engine()});
        return chatMessagingConfig;
    }
}
