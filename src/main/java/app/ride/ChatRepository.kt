package app.ride

import kotlinx.coroutines.flow.StateFlow

/** A screen's detail state: the details as they stand. */
class ChatRepository(val details: StateFlow<Any?>) {
    fun current(): Any? = details.value
}
