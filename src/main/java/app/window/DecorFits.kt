package app.window

import android.view.Window

/** Whether the window's content fits inside the system bars, on the APIs that set it on the window. */
object DecorFits {
    fun applyApi30(window: Window, decorFitsSystemWindows: Boolean) = window.setDecorFitsSystemWindows(decorFitsSystemWindows)

    fun applyApi35(window: Window, decorFitsSystemWindows: Boolean) = window.setDecorFitsSystemWindows(decorFitsSystemWindows)
}
