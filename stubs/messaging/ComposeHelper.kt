// Invented name of the push SDK's entry: inAppMessages() is the served OneSignal 5.1.20 in-app messages (through Qb.d_2).
package messaging

import com.onesignal.inAppMessages.IInAppMessagesManager

object ComposeHelper {
    @JvmStatic
    fun inAppMessages(): IInAppMessagesManager = Qb.d_2.a()
}
