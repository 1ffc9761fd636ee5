// Stand-in for the app's logging facade (not rebuilt): a log call writes one debug line.
package logging

import android.util.Log

object Logging {
    @JvmField val logger = Logger()

    class Logger {
        fun log() {
            Log.d("Logging", "checked")
        }
    }
}
