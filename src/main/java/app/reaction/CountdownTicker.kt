package app.reaction

import android.os.CountDownTimer
import android.os.SystemClock
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.gestures.PressGestureScope as o0_2

/**
 * Press handler used before the reaction signal: stops the countdown and reports -1.
 */
internal fun CountdownTicker(
    countDown0ProgressBar: (OnBigButtonClick) -> Unit,
    animateToProgress: MutableLongState,
    countDownTimer: MutableState<CountDownTimer?>,
): suspend o0_2.(Offset) -> Unit = {
    // Record the press time unless one was recorded within the last 300 ms
    if (animateToProgress.longValue + 300 < SystemClock.elapsedRealtime()) {
        // A burst of presses within 300 ms keeps the earliest timestamp, while every press still
        // cancels the timer and reports -1.
        animateToProgress.longValue = SystemClock.elapsedRealtime()
    }
    countDownTimer.value?.cancel()
    countDown0ProgressBar(OnBigButtonClick(-1))
    tryAwaitRelease()
}

/**
 * Press handler used after the reaction signal: reports the elapsed reaction time.
 */
internal fun ReactionPressHandler(
    phase: TestPhase,
    countDown0ProgressBar: (OnBigButtonClick) -> Unit,
    animateToProgress: MutableLongState,
): suspend o0_2.(Offset) -> Unit = {
    // Record the press time unless one was recorded within the last 300 ms
    if (animateToProgress.longValue + 300 < SystemClock.elapsedRealtime()) {
        // Example: pressing 350 ms after reactionTestEndTimeMillis reports 310; 100 ms or less is
        // reported unchanged. The cast requires a TimingPhase.
        animateToProgress.longValue = SystemClock.elapsedRealtime()
    }
    val reactionTime = (SystemClock.elapsedRealtime() - (phase as TimingPhase).reactionTestEndTimeMillis).toInt()
    // Reaction times above 100 ms are reduced by 40 ms
    countDown0ProgressBar(OnBigButtonClick(if (reactionTime > 100) reactionTime - 40 else reactionTime))
    tryAwaitRelease()
}
