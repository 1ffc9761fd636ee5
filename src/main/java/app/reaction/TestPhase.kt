package app.reaction

/** Where the reaction test stands: before the signal the rider waits; once it shows, the reaction is timed. */
sealed interface TestPhase

/** The signal showed at [reactionTestEndTimeMillis] (SystemClock.elapsedRealtime), from which a press is timed. */
data class TimingPhase(val reactionTestEndTimeMillis: Long) : TestPhase
