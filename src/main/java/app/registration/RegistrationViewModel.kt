/*
 * Holds the alternative sign-up screen's dependencies, its decoded navigation arguments, a loading
 * flag, and a channel of navigation events. The registration functions send into that channel, and
 * the screen collects from it. Creating the view model records an analytics trigger and an event.
 */
package app.registration

import Cd.A_2
import Cd.D_2; import Cd.a; import Cd.b
import Qb.d_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.ImageStore
import app.navigation.AppNavigator
import app.rider.nav.FlowCollector
import app.user.FleetJoinRepository
import java.net.URLDecoder
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import tormevan.app.ui.screens.registration.alternative.AlternativeRegistrationArgs

public class RegistrationViewModel(
    public val registerUseCase: FlowCollector,
    public val userRepository: FleetJoinRepository,
    public val settingsStore: AppNavigator,
    public val analytics: ImageStore,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Built from the URL-encoded saved-state string. A missing key throws, and a null result from
     * b fails the non-null assertion.
     */
    public val args: AlternativeRegistrationArgs =
        D_2(A_2(0))
            .a(AlternativeRegistrationArgs::class.java).b(
                URLDecoder.decode(
                    savedStateHandle.get<String>("argumentPlaceholder")
                        ?: throw Throwable("argumentPlaceholder not set"),
                    "utf-8"
                )
            )!!
    public val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    public val eventChannel: Channel<NavigationEvent> =
        Channel(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to only one collector, and the buffer keeps events that are
     * sent while nothing is collecting.
     */
    public val events: Flow<NavigationEvent> = eventChannel.receiveAsFlow()

    init {
        d_2.a().addTrigger("screen", "alternative_sign_up")
        analytics.track("ALTERNATIVE_SIGN_UP_OPENED")
    }
}
