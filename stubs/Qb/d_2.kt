// Stand-in for the push SDK's in-app-messaging entry (not rebuilt): a() gives the in-app messages, whose triggers are only logged.
package Qb

import android.util.Log

object d_2 {
    @JvmStatic
    fun a(): InAppMessages = InAppMessages

    object InAppMessages {
        /** With no SDK there is no message to show: the trigger is only logged. */
        fun addTrigger(key: String, value: String) {
            Log.d("InAppMessages", "$key trigger: $value")
        }
    }
}
