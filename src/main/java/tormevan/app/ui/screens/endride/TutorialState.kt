package tormevan.app.ui.screens.endride

/** The end-ride screen's short tutorial: loading, then its text. */
sealed interface TutorialState {
    object Loading : TutorialState

    data class Loaded(val content: String?) : TutorialState
}
