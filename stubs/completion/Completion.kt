// Invented names of kotlinx.coroutines types (used by app.flow.ActionHandler kind 1): the real types.
package completion

typealias CompletionHandle = kotlinx.coroutines.CompletableDeferred<Any?>
typealias CompletionSource = kotlinx.coroutines.Job
