package levelup

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

private val shown = MutableSharedFlow<String>(replay = 1, extraBufferCapacity = 8)

/** The level-up celebrations asked for: the icon of each new level, for the screen that shows them. */
val levelUps: SharedFlow<String> = shown.asSharedFlow()

/** Shows that the rider reached the level with [icon]. */
suspend fun showLevelUp(icon: String) = shown.emit(icon)
