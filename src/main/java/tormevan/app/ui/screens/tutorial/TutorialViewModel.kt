/*
 * Decodes this screen's arguments from saved state, passes an event key for the ride type to
 * z3_2.e, and loads that type's tutorial steps into the view state. The lambda given to
 * StateHolder launches updateTutorial in whatever coroutine context it is handed. updateTutorial
 * splits the steps into START and END groups, picks a tab and writes a single state copy. The
 * chosen tab is written to both selectedTabIndex and the view state. isNextStepAvailable decides
 * the first value of showNextButton.
 */
package tormevan.app.ui.screens.tutorial

import analytics.Tracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2
import com.onesignal.z3_2
import com.squareup.moshi.Moshi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import repository.AppRepository
import resources.ResourceProvider
import tormevan.app.data.tutorial.TutorialStep
import viewmodel.BaseViewModel
import viewmodel.StateHolder
import viewmodel.StateHolder.UiState

/**
 * ViewModel for the tutorial screen.
 */
class TutorialViewModel(
    val tutorialRepository: AppRepository,
    val resourceProvider: ResourceProvider,
    val tracker: Tracker,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<TutorialViewModel.TutorialViewState>() {
    // Arguments passed to this screen, decoded from navigation arguments.
    val args = run {
        // Runs during construction, so a missing key throws a Throwable right away, and a JSON
        // null from fromJson fails on the non-null assertion.
        val moshi = Moshi.Builder().build()
        val encoded = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        moshi.adapter(TutorialArgs::class.java).fromJson(j1_2.d(encoded))!!
    }

    // State to hold the currently selected tab index.
    val selectedTabIndex = MutableStateFlow(0)

    val tutorialActionSuccessState = MutableStateFlow<Boolean?>(null)

    // Launches the tutorial work in the context handed over by the state holder.
    override val uiState = StateHolder(
        viewModelScope,
        TutorialViewState(),
        { context: CoroutineContext ->
            CoroutineScope(context).launch {
                // updateTutorial receives this new scope and launches its own child coroutine
                // inside it.
                updateTutorial(this)
            }
        },
    )

    init {

        // Three types have fixed keys; any other type is lowercased and suffixed, so "BIKE" gives
        // "bike_tutorial".
        var eventKey: String = if (args.type == "RENTAL") {
            "rent_tutorial"
        } else if (args.type == "SHARING") {
            "share_tutorial"
        } else if (args.type == "TAXI") {
            "ride_tutorial"
        } else {
            args.type.lowercase() + "_tutorial"
        }
        // Called once for each construction of the view model.
        z3_2.e(eventKey)
    }

    private fun updateTutorial(scope: CoroutineScope) {
        // Loads the ride type's tutorial: its start steps first, else its end steps.
        scope.launch {
            // Any failure is treated as having no steps, so the screen ends up in the
            // not-available state rather than crashing.
            val steps = try {
                tutorialRepository.tutorial(args.type)
            } catch (e: Exception) {
                // Cancellation is rethrown so that a cancelled scope stops here instead of
                // publishing an empty tutorial.
                if (e is kotlinx.coroutines.CancellationException) throw e
                null
            }
            // Steps whose kind is neither START nor END are dropped. For example, kinds START,
            // START, END give two start steps and one end step.
            val start = steps.orEmpty().filter { it.kind == "START" }
            val end = steps.orEmpty().filter { it.kind == "END" }
            // The END tab is chosen only when there are no start steps but there are end steps.
            // With no steps at all, tab 0 shows an empty list and showNotAvailable becomes true.
            val tab = if (start.isEmpty() && end.isNotEmpty()) 1 else 0
            val shown = if (tab == 0) start else end
            // Set before the state update so the flow and the view state agree on the tab.
            selectedTabIndex.value = tab
            uiState.update {
                // copy runs on the current state, so fields not listed, such as dialog, keep their
                // values. With three shown steps at index 0 the next button is shown because 0 <
                // 2. With one start step and some end steps it is also shown on tab 0. With one
                // start step and no end steps it is hidden.
                copy(
                    isLoading = false,
                    selectedTabIndex = tab,
                    tutorialSteps = shown,
                    currentTutorialStepIndex = 0,
                    hasStartTutorial = start.isNotEmpty(),
                    hasEndTutorial = end.isNotEmpty(),
                    showNotAvailable = shown.isEmpty(),
                    showNextButton = isNextStepAvailable(shown, 0, tab, start.isNotEmpty(), end.isNotEmpty()),
                )
            }
        }
    }

    /**
     * isLoading starts true and only becomes false after updateTutorial has run.
     */
    data class TutorialViewState(
        val isLoading: Boolean = true,
        val selectedTabIndex: Int = 0,
        val tutorialSteps: List<TutorialStep> = emptyList(),
        val currentTutorialStepIndex: Int = 0,
        val hasStartTutorial: Boolean = false,
        val hasEndTutorial: Boolean = false,
        val showNotAvailable: Boolean = false,
        val showNextButton: Boolean = false,
        val dialog: Any? = null,
    ) : UiState

    // Determines whether a next step in the tutorial is available.
    fun isNextStepAvailable(
        tutorialSteps: List<TutorialStep>,
        currentTutorialStepIndex: Int,
        selectedTabIndex: Int,
        hasStartTutorial: Boolean,
        hasEndTutorial: Boolean,
    ) = (currentTutorialStepIndex < tutorialSteps.size - 1) ||
        // Also available on the first tab when both start and end tutorials exist.
        (selectedTabIndex == 0 && hasStartTutorial && hasEndTutorial)
}
