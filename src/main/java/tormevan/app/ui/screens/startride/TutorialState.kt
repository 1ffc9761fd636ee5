package tormevan.app.ui.screens.startride

/** The start-ride screen's short tutorial: loading, then its picture. */
sealed interface TutorialState {
    object Loading : TutorialState

    data class Loaded(val imageUrl: String?) : TutorialState
}
