// Obfuscated name of kotlinx.coroutines' receiveAsFlow: hands on to the real function.
package ui

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

fun <T> B(channel: ReceiveChannel<T>): Flow<T> = channel.receiveAsFlow()
