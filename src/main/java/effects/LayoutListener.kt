package effects

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.MutableState
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Keeps [state] at whether the keyboard shows over [view], after each layout pass. */
class LayoutListener(val view: View, val state: MutableState<Any?>) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        state.value = ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime()) == true
    }
}
