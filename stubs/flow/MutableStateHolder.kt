// Invented name of kotlinx.coroutines.flow.MutableStateFlow: this IS that type.
package flow

typealias MutableStateHolder<T> = kotlinx.coroutines.flow.MutableStateFlow<T>
