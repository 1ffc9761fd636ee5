/*
 * A persistent, left-nested chain of elements in which each node holds one element plus everything
 * before it in left. Lookup, removal, equality and size walk from the outermost element toward the
 * innermost left, while fold runs innermost-first. Equality ignores order: sizes must match and
 * each element must be found by key in the other chain. For serialization, the chain is swapped
 * for a flat array.
 */
package coroutines

import com.google.android.gms.internal.measurement.D1_2

import java.io.Serializable

class CombinedContext(
    val left: ActionRequest,
    val element: ActionElement
) : ActionRequest, Serializable {

    /**
     * Java serialization calls this to substitute a SerializedContext holding the elements in fold
     * order, innermost first. The check confirms that fold visited exactly size() elements.
     */
    private fun writeReplace(): Any {
        val len = size()
        val elements = arrayOfNulls<ActionRequest>(len)
        var index = 0
        this.fold(Unit) { _, element ->
            elements[index++] = element
        }
        check(index == len)
        @Suppress("UNCHECKED_CAST")
        return SerializedContext(elements as Array<ActionRequest>)
    }

    // Number of elements in the chain; the innermost left side counts as one.
    fun size(): Int {
        // Starts at 2 for this node's element and a non-combined left. For example,
        // CombinedContext(CombinedContext(a, b), c) loops once and returns 3.
        var size = 2
        var cur = this.left
        while (true) {
            if (cur !is CombinedContext) return size
            size++
            cur = cur.left
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false
        if (other.size() != this.size()) return false

        var cur: CombinedContext = this
        var result = true
        while (result) {
            val elem = cur.element
            if (other[elem.key] != elem) {
                result = false
                break
            }

            val lhs = cur.left
            if (lhs !is CombinedContext) {
                // Here the innermost left must be an ActionElement, since it is cast and matched
                // by its own key.
                result = other[(lhs as ActionElement).key] == lhs
                break
            }

            cur = lhs
        }

        return result
    }

    /**
     * Folds the left side first, so operation sees elements innermost-first and this node's
     * element last.
     */
    override fun <R> fold(initial: R, operation: (R, ActionElement) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun <E : ActionElement> get(key: ActionKey<E>): E? {
        var cur: CombinedContext = this
        while (true) {
            // Checks each node's element before descending, so the outermost match for a key is
            // returned.
            val result = cur.element[key]
            if (result != null) {
                return result
            }

            val next = cur.left
            if (next !is CombinedContext) {
                return next[key]
            }

            cur = next
        }
    }

    /**
     * The hash is a sum over all elements, so it ignores order, as equals does.
     */
    override fun hashCode(): Int =
        left.hashCode() + element.hashCode()

    override fun minusKey(key: ActionKey<*>): ActionRequest {
        val elem = element
        val lhs = left
        // A matching element here is dropped by returning left. Otherwise the chain is rebuilt
        // only if left changed: this is returned when nothing was removed, and the bare element
        // when left became empty.
        if (elem[key] != null) return lhs

        val newLeft = lhs.minusKey(key)
        return when {
            newLeft === lhs -> this
            newLeft === EmptyContext -> elem
            else -> CombinedContext(newLeft, elem)
        }
    }

    override fun plus(context: ActionRequest): ActionRequest =
        D1_2.g(this, context)

    /**
     * For example, elements a then c give "[a, c]".
     */
    override fun toString(): String = "[" + this.fold("") { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    } + ']'
}
