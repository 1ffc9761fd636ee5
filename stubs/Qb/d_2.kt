// Obfuscated holder of the push SDK's in-app-messaging entry (no library holds this name): a() is the
// served OneSignal 5.1.20 in-app messages (OneSignal must have been set up with initWithContext).
package Qb

import com.onesignal.OneSignal
import com.onesignal.inAppMessages.IInAppMessagesManager

object d_2 {
    @JvmStatic
    fun a(): IInAppMessagesManager = OneSignal.InAppMessages
}
