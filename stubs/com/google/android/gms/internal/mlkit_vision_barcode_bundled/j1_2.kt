// Stand-in for an R8-merged helper class of the app (no library holds it): only the called members.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled

import androidx.compose.ui.graphics.Color

object j1_2 {
    /** Parses a colour string such as "#RRGGBB" or "#AARRGGBB"; null, empty or unreadable gives [fallback]. */
    @JvmStatic
    fun c(fallback: Color, value: String?): Color {
        if (value.isNullOrEmpty()) return fallback
        return try {
            Color(android.graphics.Color.parseColor(value))
        } catch (e: IllegalArgumentException) {
            fallback
        }
    }

    /** Decodes a navigation argument taken from a route (URL form decoding, UTF-8). */
    @JvmStatic
    fun d(value: String): String = java.net.URLDecoder.decode(value, "utf-8")

    /** Encodes a navigation argument for a route (URL form encoding, UTF-8). */
    @JvmStatic
    fun f(value: String): String = java.net.URLEncoder.encode(value, "utf-8")
}
