package util

import android.content.Context
import android.util.TypedValue

/** Converts [dp] to pixels with the display metrics of [context]. */
fun dpToPixels(dp: Float, context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
