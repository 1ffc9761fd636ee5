// Obfuscated holder of kotlinx.coroutines' Channel() factory with the default-argument mask: hands on to the real function.
package app.payment2

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

object ChannelFactory {
    /** capacity as Channel's constants (-2 buffered); overflow by ordinal (0 suspend); the mask names defaulted arguments. */
    @JvmStatic
    fun createChannel(capacity: Int, overflow: Int, @Suppress("UNUSED_PARAMETER") mask: Int): Channel<Any?> =
        Channel(capacity, BufferOverflow.entries[overflow])
}
