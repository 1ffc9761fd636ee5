/*
 * Packs many small callbacks into one function type, and the fixed branch index picks which one
 * runs. The callbacks cover screen transition choices keyed on route patterns or a saved-state
 * flag, configuring a navigation argument object, serializer lookup by class, ScreenState updates,
 * keys built from RentVehicleModel, and readers of nullable UI state. Every index outside 0 to 28
 * returns Unit.
 */
package app.bottomsheet

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.serializerOrNull
import kotlin.reflect.KClass
import app.home.ResultUtils
import app.navigation.RouteMatcher
import app.notice.ScreenNotice
import app.ride.ChatRepository
import app.ride.RouteInfo
import app.route.RouteData
import app.screen.ScreenState
import tormevan.rider.data.rent.RentVehicleModel

/**
 * Each instance always runs the same branch. p0 is cast to whatever that branch expects, so an
 * argument of the wrong type throws ClassCastException.
 */
internal class RouteSelectorLambda(
    private val branchIndex: Int
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    override operator fun invoke(p0: Any?): Any? {
        return when (branchIndex) {
            0 -> true
            1 -> ResultUtils.exitTransition(p0 as Transition, 2)
            2 -> {
                val backStackEntry = p0 as Transition
                val destination = backStackEntry.targetState.destination
                // Leaving for the tutorial route gets no exit animation, and going to the web view
                // route uses ResultUtils.enterTransition with 4. Any other destination returns
                // null.
                if (RouteMatcher.matches(destination, "tutorialRoute/{argumentPlaceholder}")) ExitTransition.None
                else if (RouteMatcher.matches(destination, "webViewRoute/{argumentPlaceholder}")) ResultUtils.enterTransition(backStackEntry, 4)
                else null
            }

            3 -> {
                val backStackEntry = p0 as Transition
                // Same matching as branch 2, but on the initial entry instead of the target.
                val destination = backStackEntry.initialState.destination
                if (RouteMatcher.matches(destination, "tutorialRoute/{argumentPlaceholder}")) EnterTransition.None
                else if (RouteMatcher.matches(destination, "webViewRoute/{argumentPlaceholder}")) ResultUtils.exitTransition(backStackEntry, 5)
                else null
            }

            4 -> ResultUtils.enterTransition(p0 as Transition, 3)
            5 -> ResultUtils.exitTransition(p0 as Transition, 2)

            6 -> ResultUtils.enterTransition(p0 as Transition, 3)
            7 -> {
                // Mutates the passed object in place, with the calls in this order, and returns
                // Unit.
                val navArgs = p0 as l4.E_2
                navArgs.b = true
                navArgs.c("calendarRoute/{argumentPlaceholder}")
                navArgs.b(-1)
                navArgs.e = true
                navArgs.f = false
                Unit
            }

            8 -> {
                // Returns the argument unchanged, but the cast throws if it is not a C5.h_2.
                val entry = p0 as C5.h_2
                entry
            }
            9 -> {
                val type = p0 as KClass<Any>

                // The class's own serializer takes priority. An interface is checked only when it
                // has none, and the result is null if both fail.
                type.serializerOrNull() ?: if (type.java.isInterface) PolymorphicSerializer(type) else null
            }
            10 -> {
                // Uses the same lookup as branch 9, and a found serializer is wrapped with
                // nullable so it also accepts null values. If both lookups fail, the branch
                // returns null instead of a serializer.
                val type = p0 as KClass<Any>
                ((type.serializerOrNull() ?: if (type.java.isInterface) PolymorphicSerializer(type) else null) as KSerializer<Any>?)?.let {
                    it.nullable
                }
            }
            11 -> {
                val navBackStackEntry = p0 as Transition
                ResultUtils.exitTransition(navBackStackEntry, 4)
            }
            12 -> {
                val navBackStackEntry = p0 as Transition
                // Only the scan code route as destination gets ExitTransition.None, and every
                // other route yields null. Branch 13 checks the initial entry in the same way.
                if (RouteMatcher.matches(navBackStackEntry.targetState.destination, "scanCodeRoute/{argumentPlaceholder}")) ExitTransition.None else null
            }

            13 -> {
                val navBackStackEntry = p0 as Transition
                if (RouteMatcher.matches(navBackStackEntry.initialState.destination, "scanCodeRoute/{argumentPlaceholder}")) EnterTransition.None else null
            }

            14 -> {
                val navBackStackEntry = p0 as Transition
                ResultUtils.enterTransition(navBackStackEntry, 5)
            }
            15 -> {
                // Branches 15 to 17 return a modified copy and leave the given state untouched. 15
                // and 17 set active on and off, and 16 replaces the notice with ScreenNotice(2).
                val state = p0 as ScreenState
                state.copy(active = true)
            }
            16 -> {
                val state = p0 as ScreenState
                state.copy(notice = ScreenNotice(2))
            }

            17 -> {
                val state = p0 as ScreenState
                state.copy(active = false)
            }

            18 -> {
                val any = p0
                Unit
            }
            19 -> {
                val backStackEntry = p0 as Transition
                // Only an explicit true in the initial entry's saved state selects
                // EnterTransition.None. A missing key or false falls through to
                // ResultUtils.exitTransition with 2.
                if (backStackEntry.initialState.savedStateHandle.get<Boolean>("slideHorizontallyKey") == true) {
                    EnterTransition.None
                } else {
                    ResultUtils.exitTransition(backStackEntry, 2)
                }
            }
            20 -> {
                val backStackEntry = p0 as Transition
                // Mirrors branch 19: a missing key or false uses ResultUtils.enterTransition with
                // 3, and an explicit true yields null.
                if (backStackEntry.initialState.savedStateHandle.get<Boolean>("slideHorizontallyKey") != true) {
                    ResultUtils.enterTransition(backStackEntry, 3)
                } else {
                    null
                }
            }
            21 -> {
                // Joins the vehicle id and its location id with no separator, and a null location
                // adds nothing. An id of 12 with location id 3 gives "123", and with no location
                // gives "12".
                val model = p0 as RentVehicleModel
                "${model.id}${model.location?.id ?: ""}"
            }

            22 -> {
                // Builds the same key as branch 21.
                val rentVehicleModel = p0 as RentVehicleModel
                "${rentVehicleModel.id}${rentVehicleModel.location?.id ?: ""}"
            }

            23 -> {
                // A null state yields an empty list, never null.
                val uiState = p0 as RouteData?
                uiState?.items ?: emptyList<Any?>()
            }

            24 -> {
                // A null state reads as false.
                val rideUiState = p0 as RouteInfo?
                rideUiState?.enabled ?: false
            }

            25 -> {
                // Yields null when the state is null, otherwise the value held in details.
                val uiState = p0 as ChatRepository?
                uiState?.details?.value
            }

            // Returns Unit, like any index outside the handled range.
            26 -> Unit

            27 -> {
                val uiState = p0 as ChatRepository?
                uiState?.current()
            }

            28 -> {
                // Yields null when the state or its a field is null.
                val uiState = p0 as com.stripe.android.paymentsheet.model.l?
                uiState?.a?.a
            }

            else -> Unit
        }
    }
}

/** The scope of a navigation screen's enter and exit transitions. */
private typealias Transition = AnimatedContentTransitionScope<NavBackStackEntry>
