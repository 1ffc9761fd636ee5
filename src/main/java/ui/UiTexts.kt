/*
 * textOf gives a UiText that resolves to its fixed string; textResource copies its arguments into
 * an array.
 */
package ui

import android.content.Context
import app.ui.common.TextResource
import text.UiText

private class PlainText(private val text: String) : UiText {
    override fun resolve(context: Context): String = text
}

fun textOf(text: String): UiText = PlainText(text)

fun textResource(id: Int, vararg args: Any?): UiText = TextResource(id, arrayOf(*args))
