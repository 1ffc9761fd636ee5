// Obfuscated R8-merged lambda holder (no library holds it): a keeps the first of two combined values.
package ui

object h_2 {
    @JvmField val a: suspend (Any?, Any?) -> Any? = { first, _ -> first }
}
