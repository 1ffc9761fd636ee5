/*
 * Runs the reaction test as a loop of attempts. A countdown timer turns the circle green after a
 * fixed delay, and a press goes to one of two press handlers depending on whether the signal is
 * showing; a timed press is sent to the ViewModel. The phase, timer, attempt counter and pending
 * flag are remembered states shared by the effects, the click callback and the timer's onFinish.
 * Each answer in result either restarts the countdown, ends the test with a close button, or moves
 * on to the ride start.
 */
package app.ui.compose

import android.os.CountDownTimer
import android.os.SystemClock
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.navOptions
import app.nav.args.RouteArgs
import app.reaction.CountdownTicker
import app.reaction.Failed
import app.reaction.LifecycleStateCollector
import app.reaction.NotSafe
import app.reaction.OnBigButtonClick
import app.reaction.ReactionPressHandler
import app.reaction.ReactionTestViewModel
import app.reaction.SelectPhotoBlock
import app.reaction.Success
import app.reaction.TestPhase
import app.reaction.TimingPhase
import tormevan.rider.R

/** How long the rider waits for the signal before each attempt. */
private const val SIGNAL_DELAY_MILLIS = 2000L

/**
 * reactionTestRoute: the rider waits for the big button to turn green and taps it; the time goes to the
 * backend. A pass opens the start of the ride, a slow tap leaves fewer attempts, and the last one ends it.
 */
@Composable
fun ReactionTestRouteScreen(navController: NavController, entry: NavBackStackEntry) {
    val viewModel: ReactionTestViewModel = hiltViewModel(entry)
    // Holds the latest outcome as Any?, so the screen branches on it with is-checks; the
    // LifecycleStateCollector below is handed this state together with the lifecycle and the
    // ViewModel.
    val result = remember { mutableStateOf<Any?>(null) }
    // Null while waiting for the signal and a TimingPhase once the timer fires; that turns the
    // circle green and switches the press handler.
    val phase = remember { mutableStateOf<TestPhase?>(null) }
    val lastPress = remember { mutableLongStateOf(0L) }
    val timer = remember { mutableStateOf<CountDownTimer?>(null) }
    val tooEarly = remember { mutableStateOf(false) }
    val pending = remember { mutableStateOf(false) }
    // Bumped on every press, including a too early one, so the countdown effect below restarts
    // even when waiting stays true.
    val attempt = remember { mutableIntStateOf(0) }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    LaunchedEffect(viewModel) { LifecycleStateCollector(lifecycle, viewModel, result)(this) }
    // Cancels the running timer when the screen leaves composition, so its onFinish no longer
    // writes phase.
    DisposableEffect(Unit) { onDispose { timer.value?.cancel() } }
    val outcome = result.value
    // An arriving answer clears pending, which lets waiting turn true again unless the answer is
    // NotSafe or Success.
    LaunchedEffect(outcome) { if (outcome != null) pending.value = false }
    // A new wait starts on opening, after a press before the signal and after each answer that leaves another attempt.
    val waiting = !pending.value && outcome !is NotSafe && outcome !is Success
    // Keyed on both values. A too early press leaves waiting true but changes attempt, so the
    // countdown relaunches; a timed press sets pending, so waiting goes false and no countdown
    // runs until the answer arrives.
    LaunchedEffect(waiting, attempt.intValue) { if (waiting) startCountdown(timer, phase) }
    LaunchedEffect(outcome) {
        if (outcome is Success) {
            // On a pass, opens the ride start and pops reactionTestRoute itself, so back doesn't
            // return to the test.
            RouteArgs.open(navController, "startRideRoute/{argumentPlaceholder}", viewModel.args.startRideArgs,
                navOptions { popUpTo("reactionTestRoute/{argumentPlaceholder}") { inclusive = true } })
        }
    }
    // Every press clears the signal first. A negative reactionTime counts as too early and is not
    // sent; zero or more clears the old answer, marks pending and goes to the ViewModel.
    val onClick: (OnBigButtonClick) -> Unit = { click ->
        phase.value = null
        attempt.intValue++
        tooEarly.value = click.reactionTime < 0
        if (click.reactionTime >= 0) {
            result.value = null
            pending.value = true
            viewModel.onBigButtonClick(click)
        }
    }
    Column(Modifier.fillMaxSize().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.reaction_test_title), style = MaterialTheme.typography.headlineSmall)
        // tooEarly is checked first, so after an early press its text hides the previous answer,
        // which that path does not clear.
        val message = when {
            tooEarly.value -> stringResource(R.string.reaction_test_too_early)
            outcome is Failed -> stringResource(R.string.reaction_test_failed, outcome.reactionTime, outcome.remainingAttempts)
            outcome is NotSafe -> stringResource(R.string.reaction_test_not_safe, outcome.reactionTime)
            outcome is Success -> stringResource(R.string.reaction_test_passed, outcome.reactionTime)
            outcome === SelectPhotoBlock -> stringResource(R.string.reaction_test_error)
            else -> null
        }
        message?.let { Text(it, Modifier.padding(top = 16.dp)) }
        // NotSafe ends the test: the big button is replaced by a close button that navigates up.
        if (outcome is NotSafe) {
            Button({ navController.navigateUp() }, Modifier.fillMaxWidth().padding(top = 24.dp)) {
                Text(stringResource(R.string.reaction_test_close))
            }
        } else {
            val current = phase.value
            val signal = current is TimingPhase
            Box(
                Modifier.padding(top = 48.dp).size(220.dp)
                    .background(if (signal) Color(0xFF2E7D32) else Color(0xFFC62828), CircleShape)
                    .pointerInput(current) {
                        // The pointerInput key is the phase, so the tap detector is rebuilt when
                        // the signal appears or clears; before the signal, presses go to
                        // CountdownTicker, which is also given the timer.
                        detectTapGestures(onPress = if (current != null) ReactionPressHandler(current, onClick, lastPress)
                            else CountdownTicker(onClick, lastPress, timer))
                    },
                contentAlignment = Alignment.Center,
            ) {
                Text(stringResource(if (signal) R.string.reaction_test_now else R.string.reaction_test_wait), color = Color.White)
            }
        }
    }
}

/** Shows the signal after [SIGNAL_DELAY_MILLIS]: from then on a press is timed. */
private fun startCountdown(timer: MutableState<CountDownTimer?>, phase: MutableState<TestPhase?>) {
    // Cancels any earlier timer so only one countdown can set the phase.
    timer.value?.cancel()
    // The interval equals the duration, so onTick does nothing and only onFinish matters.
    timer.value = object : CountDownTimer(SIGNAL_DELAY_MILLIS, SIGNAL_DELAY_MILLIS) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            // Records the signal's moment on elapsedRealtime, a clock that wall-clock changes
            // don't move.
            phase.value = TimingPhase(SystemClock.elapsedRealtime())
        }
    }.start()
}
