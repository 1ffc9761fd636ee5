// Invented name of kotlinx.coroutines' receiveAsFlow: hands on to the real library.
package tc

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow as realReceiveAsFlow

fun <T> ReceiveChannel<T>.receiveAsFlow(): Flow<T> = realReceiveAsFlow()
