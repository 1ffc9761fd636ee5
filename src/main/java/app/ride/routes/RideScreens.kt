/*
 * Composable entry points for the ride shell and its card screens. ShowRideOptionsContent themes
 * the shell content, and ShowSeScreen hosts the shell navigation graph from a start route. Each
 * card screen takes the injection component from the current activity, builds its view model
 * through a factory with its arguments and callbacks, and hands that view model to the screen
 * composable. ShowErrorMessage draws one section as a card. ShowRideScreen observes user and ride
 * LiveData from a Hilt view model and loads rides on first composition.
 */
package app.ride.routes

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import cardcode.CardCodeViewModel
import carddetail.CardDetailViewModel
import cardform.CardFormViewModel
import cardlist.CardListViewModel
import cards.PaymentCard
import cardscan.CardScanViewModel
import kotlinx.coroutines.flow.StateFlow
import locale.localizedString
import main.StartRoute
import main.currentAppState
import overlay.OverlayState
import scheduled.ScheduledRidesViewModel
import screens.CardCodeScreen
import screens.CardFormScreen
import screens.CardListScreen
import screens.CardScanScreen
import sections.Section
import sections.SectionItems
import sections.SectionListener
import sections.TextRes
import shell.ScheduledRideList
import shell.ShellContent
import shell.ShellState
import shell.shellGraph
import theme.AppTheme
import user.UserSettings

/**
 * Several callbacks share the same function type, so only the positional order of the ShellContent
 * call decides which handler gets which event. Swapping two of them still compiles.
 */
@Composable
fun ShowRideOptionsContent(
	navController: NavHostController,
	state: ShellState,
	overlayState: OverlayState,
	OnChooseCard: (String, String, String) -> Unit,
	OnChooseAmount: (String) -> Unit,
	OnExtrasChanged: (String) -> Unit,
	OnChooseConfirm: (String, String) -> Unit,
	OnOptionSelected: (String) -> Unit,
	ShowOevSearch: () -> Unit,
	ShowPeSearch: () -> Unit,
	ShowQeForm: () -> Unit,
	ShowReForm: () -> Unit,
	ShowSeForm: () -> Unit,
	startRoute: StartRoute,
) {
	AppTheme(false) {
		ShellContent(state, ShowPeSearch, ShowOevSearch, ShowReForm, ShowQeForm, ShowSeForm, OnChooseConfirm, OnChooseCard, OnChooseAmount, OnExtrasChanged, OnOptionSelected, navController, overlayState, startRoute)
	}
}

@Composable
fun ShowSeScreen(
	navController: NavHostController,
	ShowOevSearch: () -> Unit,
	ShowPeSearch: () -> Unit,
	OnChooseAmount: (String) -> Unit,
	OnExtrasChanged: (String) -> Unit,
	OnOptionSelected: (String) -> Unit,
	ShowQeForm: () -> Unit,
	ShowReForm: () -> Unit,
	ShowSeForm: () -> Unit,
	startRoute: StartRoute,
) {
	// The start destination comes from startRoute.route(). shellGraph receives the callbacks by
	// position, so its argument order must be kept.
	NavHost(navController, startRoute.route(), Modifier.fillMaxSize()) {
		shellGraph(OnChooseAmount, ShowReForm, OnExtrasChanged, ShowOevSearch, ShowSeForm, ShowPeSearch, OnOptionSelected, ShowQeForm)
	}
}

/** Full-screen loading indicator. */
@Composable
fun ShowFilledPanel() {
	Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
		LoadingIndicator(Modifier.size(48.dp))
	}
}

@Composable
fun ShowOevViewModelScreen(ChangeCard: PaymentCard, OnSelect: (PaymentCard) -> Unit, OnBack: () -> Unit) {
	// This throws if the current activity is null or exposes no component, so the screen can only
	// be composed inside an activity that provides one.
	val component = currentAppState().activity?.InjectingApplicationProvides ?: throw IllegalStateException("no viewmodel in parent activity")
	// The factory runs only when no CardDetailViewModel exists yet in the current
	// ViewModelStoreOwner. On later recompositions the cached instance is returned, so a new
	// ChangeCard or OnSelect does not reach it.
	val vm = viewModel<CardDetailViewModel>(factory = viewModelFactory { initializer { CardDetailViewModel(component, ChangeCard, OnSelect) } })
	CardDetailScreen(vm, OnBack)
}

@Composable
fun ShowTitledScreen(OnSelect: (String) -> Unit, OnBack: () -> Unit) {
	val component = currentAppState().activity?.InjectingApplicationProvides ?: throw IllegalStateException("no viewmodel in parent activity")
	val vm = viewModel<CardListViewModel>(factory = viewModelFactory { initializer { CardListViewModel(component, OnSelect, OnBack) } })
	CardListScreen(vm)
}

@Composable
fun ShowQeScreen(code: String) {
	val component = currentAppState().activity?.InjectingApplicationProvides ?: throw IllegalStateException("no viewmodel in parent activity")
	val vm = viewModel<CardCodeViewModel>(factory = viewModelFactory { initializer { CardCodeViewModel(component, code) } })
	CardCodeScreen(vm)
}

@Composable
fun ShowReScreen(ChangeCard: PaymentCard, OnSaved: (PaymentCard?) -> Unit, OnCancel: () -> Unit, OnBack: () -> Unit) {
	val component = currentAppState().activity?.InjectingApplicationProvides ?: throw IllegalStateException("no viewmodel in parent activity")
	// The form's completion discards any saved card and always reports null to OnSaved.
	val onDone = { OnSaved(null) }
	val vm = viewModel<CardFormViewModel>(factory = viewModelFactory { initializer { CardFormViewModel(component, ChangeCard, false, onDone, OnCancel, OnBack) } })
	CardFormScreen(vm)
}

/**
 * DelayTimer holds the ids of hidden sections and is also passed to SectionItems. firstCount and
 * secondCount, which default to 6 and 5, go through unchanged.
 */
@Composable
fun ShowErrorMessage(
	errorDisplayed: Boolean,
	error: Section,
	DelayTimer: Set<Any?>,
	listener: SectionListener,
	extraTimercondition: Modifier = Modifier,
	firstCount: Int = 6,
	secondCount: Int = 5,
) {
	// Sections whose id is in the set are not shown.
	if (error.id !in DelayTimer) {
		val slot = error.header
		@Suppress("UNCHECKED_CAST")
		val context = (slot.subtitle as StateFlow<TextRes?>).collectAsState().value
		// A null TextRes gives no subtitle text. When args is present, each element fills a
		// placeholder in order; for example, args of 3 fills a single %d. Otherwise the plain
		// string is used.
		val text = context?.let { res -> res.args?.let { stringResource(res.resId, *it) } ?: stringResource(res.resId) }
		SectionCard(slot.title, text, extraTimercondition) {
			SectionItems(error, errorDisplayed, DelayTimer, listener, firstCount, secondCount)
		}
	}
}

@Composable
fun ShowPeScreen(ChangeCard: PaymentCard, OnRedirectSearch: (String) -> Unit, OnScanCard: (String) -> Unit, OnResult: (String) -> Unit, OnBack: () -> Unit) {
	val component = currentAppState().activity?.InjectingApplicationProvides ?: throw IllegalStateException("no viewmodel in parent activity")
	val vm = viewModel<CardScanViewModel>(factory = viewModelFactory { initializer { CardScanViewModel(component, ChangeCard, OnRedirectSearch, OnScanCard) } })
	CardScanScreen(vm, OnResult, OnBack)
}

@Composable
fun ShowScheduledRideTitle(pending_ride: UserSettings?, pending_rides: List<*>?, OnClickPending: (Int) -> Unit, OnBack: () -> Unit) {
	// The title is resolved through the user settings, which may be null.
	ScreenScaffold(OnBack, title = pending_ride.localizedString("taxi.scheduled.ride.title")) {
		ScheduledRideList(pending_rides, pending_ride, OnClickPending)
	}
}

@Composable
fun ShowRideScreen(actions: ScheduledRidesViewModel = hiltViewModel()) {
	// observeAsState yields null until the LiveData first emits, so both values can be null on the
	// first frames.
	val user by actions.userRepository.user().observeAsState()
	val pending_scheduled_rides by actions.scheduledRides.observeAsState()

	// Tapping a pending ride passes its Int to onCancelRide.
	ShowScheduledRideTitle(user, pending_scheduled_rides, actions::onCancelRide, actions::onBack)
	// Keyed on Unit, the effect loads rides once each time this screen enters composition, not on
	// recomposition.
	LaunchedEffect(Unit) { actions.loadRides() }
	// The system back press calls the same onBack as the scaffold's back action.
	BackPressHandler { actions.onBack() }
}
