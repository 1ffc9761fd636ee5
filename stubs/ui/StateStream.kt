// Invented name of kotlinx.coroutines' StateFlow, as the screens' models type a state they only read.
package ui

typealias StateStream = kotlinx.coroutines.flow.StateFlow<*>
