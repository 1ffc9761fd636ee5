// Stand-in name for the push SDK's in-app-messaging entry (not rebuilt): hands on to Qb.d_2.
package messaging

object InAppTriggers {
    @JvmStatic
    fun get(): Qb.d_2.InAppMessages = Qb.d_2.a()
}
