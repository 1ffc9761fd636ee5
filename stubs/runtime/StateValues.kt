// Stand-in: invented holders of Compose runtime's derived and mutable state as the compiled callers read them:
// getValue() reads the snapshot state behind it, so a composition that reads it follows its changes.
package runtime

class DerivedStateValue(private val read: () -> Any?) {
    fun getValue(): Any? = read()
}

class MutableStateValue(private val read: () -> Any?) {
    fun getValue(): Any? = read()
}
