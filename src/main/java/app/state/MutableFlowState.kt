package app.state

import kotlinx.coroutines.flow.StateFlow

/** A screen's read-only handle on one of its ViewModel's state flows; [source] is the flow that it reads. */
class MutableFlowState<T>(@JvmField val source: StateFlow<T>)
