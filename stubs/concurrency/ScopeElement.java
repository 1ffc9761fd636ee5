// Stand-in for an obfuscated coroutine context element type that an R8-merged lambda picks out of a context (which one the code does not show); no members.
package concurrency;

public interface ScopeElement extends kotlin.coroutines.CoroutineContext.Element {
}
