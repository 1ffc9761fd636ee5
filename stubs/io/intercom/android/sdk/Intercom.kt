// Stand-in for the chat SDK's entry (io.intercom.android.sdk.Intercom; intercom-sdk 17.4.7 is an empty wrapper whose
// classes are in intercom-sdk-base 17.4.7, not in this build): the messenger needs the SDK's server, which can't be
// had, so displayMessenger() opens nothing. Only what the app's built files call.
package io.intercom.android.sdk

class Intercom private constructor() {
    fun displayMessenger() {}

    companion object {
        private val client = Intercom()

        @JvmStatic
        fun client(): Intercom = client
    }
}
