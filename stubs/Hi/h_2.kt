// Obfuscated name of kotlinx.serialization's JsonBuilder (no library holds this name): h_2 IS that class.
package Hi

typealias h_2 = kotlinx.serialization.json.JsonBuilder
