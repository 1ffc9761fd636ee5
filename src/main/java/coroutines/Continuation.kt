/*
 * A callback carrying an ActionRequest context, resumed with an untyped result.
 */
package coroutines

interface Continuation<in T> {

    val context: ActionRequest

    fun resumeWith(result: Any?)
}
