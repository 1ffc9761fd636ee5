/*
 * Collects a star rating and an optional comment for one ride and sends them. The ride's id and
 * type come from a navigation argument read when the view model is built. The comment and rating
 * are kept through the saved state handle and shown as StateFlows. onSubmitButtonClick checks its
 * guards, sets the loading flag and sends through the account repository's execute. It then either
 * pops the rating route or puts the error in errors.
 */
package tormevan.app.ui.screens.rateride

import androidx.lifecycle.SavedStateHandle
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2
import com.onesignal.z3_2
import e0.ViewModelScopes
import eu.DriverRepository
import ez.AccountRepository
import com.squareup.moshi.Moshi as JsonMapper; import hj.JsonMapper
import iu.VehicleService
import l6.saveable
import ls.SharingStrategies
import rt.Navigator
import navigation.NavigationCommand
import tc.toStateFlow
import c1.FlowBuilders
import tt.ApiClient
import tt.SessionStore
import ut.ZoneRepository
import uy.StateMachine
import vc.StateFactories
import app.error.ErrorState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import tormevan.rider.data.app.RiderSettings

class RateRideViewModel(
    savedStateHandle: SavedStateHandle,
    private val rateRideRepository: ApiClient,
    private val ratingRepository: SessionStore,
    private val commentRepository: VehicleService,
    private val driverRepository: DriverRepository,
    private val analytics: ZoneRepository,
    private val dispatcher: AccountRepository,
    private val navigator: Navigator
) : uy.BaseViewModel<RateRideViewModel.WalletViewState>() {

    // The navigation argument arrives encoded and is decoded into RateRideArgs.
    val args: RateRideArgs = run {
        val mapper = JsonMapper(JsonMapper.Builder())
        // A missing argument throws here, so the view model cannot be built without it.
        val json = j1_2.d(
            savedStateHandle.get<String>("argumentPlaceholder")
                ?: throw Throwable("argumentPlaceholder not set")
        )
        // If fromJson returns null, the cast fails and construction fails with it.
        mapper.adapter(RateRideArgs::class.java).fromJson(json) as RateRideArgs
    }

    private var _comment by savedStateHandle.saveable { FlowBuilders.createState("") }

    /**
     * The flow reads _comment and starts as "", with a 5000 ms value passed to the sharing
     * strategy.
     */
    val commentFlow = FlowBuilders.toFlow{
        _comment
    }.toStateFlow( ViewModelScopes.scopeOf(this),
        SharingStrategies.whileSubscribed(5000L),
        "" )


    /**
     * -1 means no star is picked yet. onSubmitButtonClick refuses any value below 1.
     */
    private var _rating by savedStateHandle.saveable { StateFactories.intState(-1) }

    val ratingFlow = FlowBuilders.toFlow{
        _rating
    }.toStateFlow( ViewModelScopes.scopeOf(this),
        SharingStrategies.whileSubscribed(5000L),
        -1 )

    init {
        z3_2.e("feedback")
    }

    override val state = StateMachine(
        scope = ViewModelScopes.scopeOf(this),
        initialState = WalletViewState()
    )

    /** The screen's names of the comment, the rating and the state. */
    val comment get() = commentFlow
    val rating get() = ratingFlow

    fun uiStateFlow() = state.state

    /** The refusal of the last rating sent. */
    val errors = FlowSource<ErrorState>(ErrorState.None)

    /** The rider's settings: none are handed to this screen, so the invite stays off. */
    val riderSettings = FlowSource<RiderSettings?>(null)

    /**
     * The view model writes through mutable, while readers get the read-only view from flow().
     */
    class FlowSource<T>(initial: T) {
        internal val mutable = MutableStateFlow(initial)

        fun flow(): StateFlow<T> = mutable.asStateFlow()
    }

    fun onRatingValueChange(value: Int) {
        _rating = value
    }

    fun onCommentValueChange(value: String) {
        _comment = value
    }

    /**
     * Leaving by the back button pops the same route as a successful send, but sends nothing.
     */
    fun onBackButtonClick() = navigateToRateRideRoute()

    fun onInviteFriendsClick() = navigator.navigate(NavigationCommand.ToRoute("sharePromoCodeRoute"))

    /**
     * Sends the rating (a taxi ride's to the taxi service, others' to the ride service); once it is taken the
     * screen closes, a refusal stays shown. Nothing is sent before a star is picked or while a rating is sent.
     */
    fun onSubmitButtonClick() {
        val stars = _rating
        // A rating of -1 returns at once. A second tap while isSubmitButtonLoading is true also
        // returns, so one rating is never sent twice.
        if (stars < 1 || state.state.value.isSubmitButtonLoading) return
        // A blank comment such as "  " is sent as null rather than as whitespace.
        val text = _comment.ifBlank { null }
        state.update { it.copy(isSubmitButtonLoading = true) }
        // An error left from the last attempt is cleared before the new one starts.
        errors.mutable.value = ErrorState.None
        dispatcher.execute(ViewModelScopes.scopeOf(this), null, {
            // The match is exact and case-sensitive, so a rideType of "taxi" goes to
            // rateRideRepository.
            if (args.rideType == "TAXI") driverRepository.service.rateRide(args.rideId, stars, text)
            else rateRideRepository.rateRide(args.rideId, stars, text)
        }, {
            state.update { it.copy(isSubmitButtonLoading = false) }
            // The loading flag is cleared before the route is popped.
            navigateToRateRideRoute()
        }, { e ->
            state.update { it.copy(isSubmitButtonLoading = false) }
            // When the exception has no message, its toString() is shown instead.
            errors.mutable.value = ErrorState.Shown(e.message ?: e.toString())
        })
    }

    fun navigateToRateRideRoute(){
        // The route is named by its template, including {argumentPlaceholder}, the same key that
        // args reads.
        navigator.navigate(NavigationCommand.PopBackStack("rateRideRoute/{argumentPlaceholder}", true))
    }

    data class WalletViewState(
        val isSubmitButtonLoading:Boolean = false,
        val dialog: Any? = null
    ): StateMachine.State {
        /**
         * isLoading mirrors only the submit flag. It is true just while a rating is being sent.
         */
        val isLoading get() = isSubmitButtonLoading
    }

}
