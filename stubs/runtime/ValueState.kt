// Invented name of Compose's MutableState: the real type.
package runtime

typealias ValueState = androidx.compose.runtime.MutableState<Any?>
