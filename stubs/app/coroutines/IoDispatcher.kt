// Invented name of kotlinx.coroutines' IO dispatcher, as the taxi tab names it: the same object as dispatch.IoDispatcher.
package app.coroutines

typealias IoDispatcher = dispatch.IoDispatcher
