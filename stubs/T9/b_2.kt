// Obfuscated holder of the served Firebase crashlytics (firebase-crashlytics 20.0.6): a() is the reporter, b logs a line and c records an error, each handed on to FirebaseCrashlytics; without a set-up Firebase app they go to the device log.
package T9

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

class b_2 private constructor() {
    private fun crashlytics(): FirebaseCrashlytics? =
        try { FirebaseCrashlytics.getInstance() } catch (e: IllegalStateException) { null }

    fun b(message: String) {
        crashlytics()?.log(message) ?: Log.d("Crashlytics", message)
    }

    fun c(error: Throwable) {
        crashlytics()?.recordException(error) ?: Log.d("Crashlytics", "recorded", error)
    }

    companion object {
        private val instance = b_2()

        @JvmStatic fun a(): b_2 = instance
    }
}
