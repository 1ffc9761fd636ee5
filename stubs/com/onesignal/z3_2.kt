// Stand-in for the push and in-app-messaging SDK (not rebuilt): the screen trigger it is given is only logged.
package com.onesignal

import android.util.Log

object z3_2 {
    /** Sets the in-app-messaging trigger "screen" to [screen]; with no SDK there is no message to show. */
    @JvmStatic
    fun e(screen: String) {
        Log.d("InAppMessages", "screen trigger: $screen")
    }
}
