package controllers

import ui.StateStream

/** What the list screens read beside their items: the rider settings of this session (repository.SessionStore). */
interface ScreenStateProvider {
    fun stateFlow(): StateStream
}
