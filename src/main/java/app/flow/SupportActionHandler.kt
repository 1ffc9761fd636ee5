package app.flow

import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.home.TutorialNavigator
import app.support.SupportState
import app.support.ZendeskChatConfig
import app.webview.WebViewNavigator
import configurations.SessionConfig
import io.intercom.android.sdk.Intercom
import supportactions.OpenChat
import supportactions.OpenSupport
import supportactions.OpenTutorial
import supportactions.OpenWebView
import supportactions.SelectArea
import supportactions.SupportAction
import tormevan.app.ui.screens.tutorial.TutorialArgs
import tormevan.app.ui.screens.webview.WebViewArgs
import zendesk.chat.ChatConfiguration

/**
 * Carries out the support screen's actions on [navController], as app.flow.ActionHandler's kind 2
 * does; AppContentLambda (supportRoute's content) hands them here while ActionHandler.kt stays out
 * (its 28 other kinds wait for about 70 names).
 */
class SupportActionHandler(private val navController: NavController, private val context: Context) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        val singleTop = NavOptions.Builder().setLaunchSingleTop(true).build()
        when (val action = input as SupportAction) {
            is OpenSupport -> navController.navigate("supportRoute/{argumentPlaceholder}", singleTop)
            is OpenWebView -> WebViewNavigator.navigateSimple(navController, WebViewArgs(action.url, action.title))
            is OpenTutorial -> TutorialNavigator.navigate(navController, TutorialArgs(action.tutorialId))
            // The messenger goes first when both chats are available.
            is OpenChat -> if (SupportState.isEnabled) {
                Intercom.client().displayMessenger()
            } else if (ZendeskChatConfig.isEnabled) {
                val configs = arrayOf<SessionConfig>(
                    ChatConfiguration.builder().withPreChatFormEnabled(false).withAgentAvailabilityEnabled(false).build()
                )
                context.startActivity(ZendeskChatConfig.createChatConfig().buildIntent(context, configs))
            }
            is SelectArea -> navController.navigate("supportSelectAreaRoute", singleTop)
        }
        return Unit
    }
}
