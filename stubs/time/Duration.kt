// Obfuscated name of kotlin.time.Duration's static side as Java sees the inline class (a long): only the members the app's files call, handed on to it.
package time

object Duration {
    /** Read to initialise the class first (as R8 left it); it holds nothing. */
    const val STATIC_INIT = 0

    @JvmStatic
    @JvmName("inWholeMilliseconds")
    fun inWholeMilliseconds(duration: kotlin.time.Duration): Long = duration.inWholeMilliseconds
}
