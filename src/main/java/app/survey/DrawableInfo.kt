package app.survey

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.ColorFilter

/** Stores which drawable resource to apply and any colour-filter to apply to it. */
data class DrawableInfo(
    @DrawableRes val drawableId: Int,
    @StringRes   val contentDescription: Int,
    val colorFilter: ColorFilter?,
) {
    /**
     * Resource ids print as raw integers, and a null colour filter prints as "null".
     */
    override fun toString(): String =
        "Drawable(id=$drawableId, contentDescription=$contentDescription, colorFilter=$colorFilter)"
}
