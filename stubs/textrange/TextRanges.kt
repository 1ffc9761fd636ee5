// Invented holder of Compose's TextRange factory: hands on to the real one.
package textrange

import androidx.compose.ui.text.TextRange

object TextRanges {
    @JvmStatic
    fun of(start: Int, end: Int): TextRange = TextRange(start, end)
}
