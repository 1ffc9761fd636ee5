// Obfuscated name of Compose's packed integer size (androidx.compose.ui.unit): l IS IntSize.
package N1

typealias l = androidx.compose.ui.unit.IntSize
