// Stand-in: the obfuscated short names a (get) and c (set) of androidx.lifecycle.SavedStateHandle, handed on to the real class.
@file:JvmName("SavedStateHandleAccess")
package androidx.lifecycle

fun <T> SavedStateHandle.a(key: String): T? = get<T>(key)

fun SavedStateHandle.c(value: Any?, key: String) = set(key, value)
fun <T> SavedStateHandle.b(key: String): T? = get<T>(key)
