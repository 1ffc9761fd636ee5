// Invented name of the push SDK's entry (not rebuilt, see Qb/d_2.kt): inAppMessages() hands on to it.
package messaging

object ComposeHelper {
    @JvmStatic
    fun inAppMessages(): Qb.d_2.InAppMessages = Qb.d_2.a()
}
