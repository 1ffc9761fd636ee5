// Invented name of the push SDK's in-app-messaging entry: getInstance() and get() are the served OneSignal 5.1.20 in-app messages (through Qb.d_2).
package messaging

import com.onesignal.inAppMessages.IInAppMessagesManager

object InAppMessaging {
    @JvmStatic
    fun getInstance(): IInAppMessagesManager = Qb.d_2.a()

    @JvmStatic
    fun get(): IInAppMessagesManager = Qb.d_2.a()
}
