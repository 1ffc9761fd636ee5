// Invented name of kotlinx.coroutines' asStateFlow: hands on to the real one.
package flowext

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow as readOnly

fun <T> MutableStateFlow<T>.asStateFlow(): StateFlow<T> = readOnly()
