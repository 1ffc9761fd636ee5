package app.throwable

import java.lang.reflect.Method

/**
 * Null when the runtime's Throwable has no public addSuppressed(Throwable).
 */
@JvmField
val addSuppressedMethod: Method? = Throwable::class.java.methods.let { methods ->
    val found = methods.find { it.name == "addSuppressed" && it.parameterTypes.size == 1 && it.parameterTypes[0] == Throwable::class.java }
    // getSuppressed is looked up as well, but the result is not kept
    methods.find { it.name == "getSuppressed" }
    found
}
