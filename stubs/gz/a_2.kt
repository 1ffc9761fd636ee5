// Stand-in for the obfuscated logging facade (tagged debug log and error log over android.util.Log).
package gz

import android.util.Log

class a_2 {
    open class a_3 {
        private var tag: String = "App"

        /** Sets the tag of the next messages. */
        fun d(tag: String) {
            this.tag = tag
        }

        /** Logs a debug message. */
        fun a(message: String) {
            Log.d(tag, message)
        }

        /** Logs an error. */
        fun c(error: Throwable) {
            Log.e(tag, error.message, error)
        }
    }

    companion object {
        @JvmField
        val a = a_3()
    }
}
