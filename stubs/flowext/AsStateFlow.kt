// Invented name of kotlinx.coroutines' asStateFlow: hands on to the real library.
package flowext

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow as realAsStateFlow

fun <T> MutableStateFlow<T>.asStateFlow(): StateFlow<T> = realAsStateFlow()
