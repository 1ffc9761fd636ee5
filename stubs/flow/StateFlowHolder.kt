// Invented name of kotlinx.coroutines.flow.StateFlow: this IS that type.
package flow

typealias StateFlowHolder<T> = kotlinx.coroutines.flow.StateFlow<T>
