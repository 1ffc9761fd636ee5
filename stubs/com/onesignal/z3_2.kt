// Obfuscated holder of the push SDK's screen trigger (no library holds this name): hands on to the
// served OneSignal 5.1.20 in-app messages (OneSignal must have been set up with initWithContext).
package com.onesignal

object z3_2 {
    /** Sets the in-app-messaging trigger "screen" to [screen]. */
    @JvmStatic
    fun e(screen: String) {
        OneSignal.InAppMessages.addTrigger("screen", screen)
    }
}
