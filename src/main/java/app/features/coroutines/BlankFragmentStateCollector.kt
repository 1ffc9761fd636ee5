/*
 * Forwards every event from the navigator's events flow to onNavigationEvent, suspending while
 * collecting.
 */
package app.features.coroutines

import tormevan.app.features.BlankFragment

internal suspend fun BlankFragment.collectStates() {
  navigator.events.collect { state ->
    onNavigationEvent(state)
  }
}
