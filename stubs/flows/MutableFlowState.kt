// Invented name of kotlinx.coroutines' StateFlow (the shared state a screen reads).
package flows

typealias MutableFlowState<T> = kotlinx.coroutines.flow.StateFlow<T>
