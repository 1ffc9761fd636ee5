/*
 * Runs one reaction test screen: it decodes its navigation arguments once, tags and logs the
 * screen opening, and for each button press submits the reaction time through the settings
 * object's request helper. The response and error handlers put their outcome into a buffered
 * channel, which the screen reads as results.
 */
package app.reaction

import Cd.A_2
import Cd.D_2; import Cd.a; import Cd.b
import Qb.d_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.ImageStore
import app.data.AddressService
import app.multi.MultiPurposeAdapter
import app.settings.DocumentDataCollector
import java.net.URLDecoder
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import tormevan.app.ui.screens.reactiontest.ReactionTestArgs

class ReactionTestViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: AddressService,
    val settings: DocumentDataCollector,
    val errorReporter: MultiPurposeAdapter,
    val eventLogger: ImageStore,
) : ViewModel() {

    /**
     * Built during construction, so a missing saved-state key throws and the view model cannot be
     * created. The value is URL-decoded before it is parsed into ReactionTestArgs.
     */
    val args: ReactionTestArgs = run {
        val argumentPlaceholder = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        val decodedArgumentPlaceholder = URLDecoder.decode(argumentPlaceholder, "utf-8")
        D_2(A_2(0))
            .a(ReactionTestArgs::class.java)
            .b(decodedArgumentPlaceholder) as ReactionTestArgs
    }
    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Buffered, so handler sends do not suspend until the buffer fills; through receiveAsFlow each
     * item reaches only one collector.
     */
    val resultChannel = Channel<Any>(Channel.BUFFERED)

    val results: Flow<Any> = resultChannel.receiveAsFlow()

    /** A press of the big button: its reaction time goes to the backend, and the result to [results]. */
    @Suppress("UNCHECKED_CAST")
    fun onBigButtonClick(click: OnBigButtonClick) {
        settings.launchRequest(
            viewModelScope,
            onStart = { (ReactionUpdateCoroutine(this, null) as suspend () -> Any?)() },
            request = { submitReactionTime(click) },
            onSuccess = { handleReactionResponse(it, click) },
            onError = { handleReactionError(it) },
        )
    }

    init {
        // A test that already carries a failure tags the screen as failed instead of begin.
        if (args.reactionTest.failure != null) {
            d_2.a().addTrigger("screen", "reaction_test_failed")
        } else {
            d_2.a().addTrigger("screen", "reaction_test_begin")
        }
        eventLogger.logEvent("REACTION_TEST_OPENED")
    }
}
