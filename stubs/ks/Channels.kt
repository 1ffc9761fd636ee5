// Invented name of kotlinx.coroutines' Channel factory: hands on to the real library.
package ks

import kotlinx.coroutines.channels.Channel

fun createChannel(capacity: Int): Channel<Any> = Channel(capacity)
