// Obfuscated name of gson's JsonElement (no library holds this name): r_2 IS that class.
package com.google.gson

typealias r_2 = JsonElement
