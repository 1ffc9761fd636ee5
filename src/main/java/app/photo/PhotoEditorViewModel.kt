package app.photo

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.controller.ApplicationContext
import app.prefs.PreferenceStore
import codec.ArgumentDecoder
import codec.DecoderConfig
import fleet.FleetJoinRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import navigation.AppNavigator
import navigation.NavigationCommand
import strings.StringResolver
import tormevan.rider.data.user.Fleet
import java.net.URLDecoder
import java.net.URLEncoder

/**
 * The select-fleet screen (selectFleetRoute, SwitchingProvider 66): the fleets of the service that
 * [args] names, the one the rider uses, choosing another and joining a private fleet by code.
 */
class PhotoEditorViewModel(
    private val preferenceStore: PreferenceStore,
    private val fleetRepository: FleetJoinRepository,
    private val appContext: ApplicationContext,
    private val navigator: AppNavigator,
    savedStateHandle: SavedStateHandle,
    private val imageStore: app.image.ImageStore,
) : ViewModel() {
    /** The route's argument: the service (SHARING or RENTAL) whose fleet is chosen. */
    data class Args(val fleetType: String)

    /** The fleets the rider may use, per service (the backend's fleets serve both). */
    data class FleetLists(val emailAuthProvider: List<Fleet>, val rentalFleets: List<Fleet>)

    /** The fleet the rider uses, per service. */
    data class FleetChoice(val sharingFleetId: Int?, val rentalFleetId: Int?)

    val args: Args = (savedStateHandle.get<String>("argumentPlaceholder") ?: throw Throwable("argumentPlaceholder not set"))
        .let { URLDecoder.decode(it, "utf-8") }
        .let { ArgumentDecoder(DecoderConfig(0)).adapter(Args::class.java).fromJson(it) as Args }

    /** The screen's texts, from the app's string resources (a missing key shows as itself). */
    val currentUser: Lazy<StateFlow<StringResolver>> = lazy {
        val context = appContext.context
        MutableStateFlow(StringResolver { key ->
            context.resources.getIdentifier(key, "string", context.packageName).takeIf { it != 0 }?.let(context::getString)
        }).asStateFlow()
    }

    private val lists = MutableStateFlow<FleetLists?>(null)
    val fleetUser: StateFlow<FleetLists?> = lists.asStateFlow()

    private val choice = MutableStateFlow<FleetChoice?>(null)
    val locationResult: StateFlow<FleetChoice?> = choice.asStateFlow()

    /** The backend's refusal of the last load or choice, null when it worked. */
    val error = MutableStateFlow<String?>(null)

    init {
        viewModelScope.launch {
            request {
                val response = fleetRepository.api.fleets()
                lists.value = FleetLists(response.fleets, response.fleets)
                choice.value = FleetChoice(response.selectedFleetId, response.selectedFleetId)
            }
        }
    }

    private suspend fun request(block: suspend () -> Unit) {
        try {
            block()
            error.value = null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error.value = e.message
        }
    }

    fun onBackButtonClick() = navigator.navigate(NavigationCommand.Back)

    /** Makes [item] (a Fleet) the rider's fleet, then closes the screen. */
    fun onItemClick(item: Any?) {
        val fleet = item as Fleet
        viewModelScope.launch {
            request {
                val selected = fleetRepository.api.selectFleet(fleet.id)
                choice.value = FleetChoice(selected.id, selected.id)
                navigator.navigate(NavigationCommand.PopBackStack("selectFleetRoute/{argumentPlaceholder}", true))
            }
        }
    }

    fun onJoinWithCodeClick() =
        navigator.navigate("joinFleetRoute/" + URLEncoder.encode("{}", "utf-8"))
}
