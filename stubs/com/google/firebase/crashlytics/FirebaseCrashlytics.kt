// Stand-in for Firebase Crashlytics (not rebuilt): recorded exceptions go to the log only.
package com.google.firebase.crashlytics

import android.util.Log
import com.google.firebase.Firebase

class FirebaseCrashlytics {
    fun recordException(error: Throwable) {
        Log.w("Crashlytics", "recorded", error)
    }

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}

private val instance = FirebaseCrashlytics()

val Firebase.crashlytics: FirebaseCrashlytics get() = instance
