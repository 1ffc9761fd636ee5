/*
 * Builds a "label{name=value, ...}" string from name/value pairs kept in a singly linked list of
 * ValueHolder nodes. The String constructor creates a sentinel head node and points tail at it.
 * build, addFloat and addInt each link a new node after tail and advance tail, so entries keep
 * insertion order. toString walks from the node after the sentinel. Instances from the other two
 * constructors hold different objects in the same fields and print with Object's default toString.
 */
package app.home

import java.util.ArrayList
import java.util.Arrays

class ToStringHelper {

    // Tells which constructor built this instance; only kind 0 has its own toString.
    val kind: Int
    /**
     * Sentinel node that carries no entry; printing starts at its next node.
     */
    val head: Any
    /**
     * Always the last node, so each append is constant time.
     */
    var tail: Any
    val label: Any
    constructor(s: String) {
        this.kind = 0
        val varHolder = ValueHolder(29, false)
        this.head = varHolder
        tail = varHolder
        label = s
    }

    /**
     * The value is stored unconverted, so arrays are expanded only when toString runs.
     */
    fun build(obj: Any?, name: String) {
        val next: ValueHolder = ValueHolder(29, false)
        (tail as ValueHolder).next = next
        tail = next
        next.value = obj
        next.name = name
    }

    /**
     * Takes the name first, whereas addInt takes the value first. The float is turned into text
     * immediately.
     */
    fun addFloat(string: String, float: Float) {
        val floatStr: String = float.toString()
        val next: ValueHolder = PrimitiveValueHolder(29, false)
        (tail as ValueHolder).next = next
        tail = next
        next.value = floatStr
        next.name = string
    }

    fun addInt(int: Int, string: String) {
        val intValue: String = int.toString()
        val next: ValueHolder = PrimitiveValueHolder(29, false)
        (tail as ValueHolder).next = next
        tail = next
        next.value = intValue
        next.name = string
    }

    override fun toString(): String {
        when (kind) {
            0 -> {
                var token: String?
                val localStringBuilder: StringBuilder
                var localInternalValueHolder: ValueHolder?
                localStringBuilder = StringBuilder(32)
                localStringBuilder.append(label as String)
                localStringBuilder.append('{')
                localInternalValueHolder = (head as ValueHolder).next
                // Empty before the first entry and ", " after it. For example, label "P" with a=1
                // and b=2 prints "P{a=1, b=2}".
                token = ""
                while (localInternalValueHolder != null) {
                    val text = localInternalValueHolder.value
                    val key = localInternalValueHolder.name as String?
                    localStringBuilder.append(token)
                    // A null name prints the value without a "name=" prefix.
                    if (key != null) {
                        localStringBuilder.append(key)
                        localStringBuilder.append('=')
                    }
                    // Wrapping the array in a one-element array lets deepToString handle primitive
                    // and nested arrays. The outer brackets are then cut off: [[1, 2]] becomes [1,
                    // 2].
                    if (text != null && text.javaClass.isArray) {
                        token = Arrays.deepToString(arrayOf(text))
                        localStringBuilder.append(token, 1, token.length - 1)
                    } else {
                        // A null value is appended as the text "null".
                        localStringBuilder.append(text)
                    }
                    localInternalValueHolder = localInternalValueHolder.next
                    token = ", "
                }
                localStringBuilder.append('}')
                return localStringBuilder.toString()
            }
            else -> {
                return super.toString()
            }
        }
    }

    /**
     * Kind 1: these arguments fill label, head and tail, so the list-based methods do not apply to
     * such an instance.
     */
    constructor(hUniquePlayerId: PlayerRequestTimeouts, firstBlock: Function2<*, *, *>, secondBlock: Function2<*, *, *>, playerId: RequestTimeoutPolicy) {
        this.kind = 1
        label = hUniquePlayerId
        head = firstBlock
        tail = secondBlock
    }


    /**
     * Kind 2: tail, label and head hold these arguments, and toString falls back to the default.
     */
    constructor(textFieldString: ChatDataSource, it: ArrayList<*>, ref: ArrayList<*>) {
        this.kind = 2
        tail = textFieldString
        label = it
        head = ref
    }


}
