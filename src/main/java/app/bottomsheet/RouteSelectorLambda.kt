package app.bottomsheet

import Y.N_2
import Y.P_2
import app.home.ResultUtils
import app.navigation.RouteMatcher
import app.notice.ScreenNotice
import app.ride.ChatRepository
import app.ride.RouteInfo
import app.route.RouteData
import app.screen.ScreenState
import tormevan.rider.data.rent.RentVehicleModel

internal class RouteSelectorLambda(
    private val branchIndex: Int
) {
    /**
     * One invoke serves many lambdas. branchIndex picks both the body and the type p0 must have,
     * so a p0 of the wrong type throws ClassCastException.
     */
    operator fun invoke(p0: Any?): Any? {
        return when (branchIndex) {
            0 -> true
            1 -> ResultUtils.exitTransition(p0 as Y.l, 2)
            2 -> {
                val backStackEntry = p0 as Y.l
                // Returns null when the route matches neither pattern.
                val destination = ((backStackEntry as Y.r_2).c() as l4.k_2).b
                if (RouteMatcher.matches(destination, "tutorialRoute/{argumentPlaceholder}")) P_2.b
                else if (RouteMatcher.matches(destination, "webViewRoute/{argumentPlaceholder}")) ResultUtils.enterTransition(backStackEntry, 4)
                else null
            }

            3 -> {
                val backStackEntry = p0 as Y.l
                // Same matching as branch 2, but on a() of the entry instead of c().
                val destination = ((backStackEntry as Y.r_2).a() as l4.k_2).b
                if (RouteMatcher.matches(destination, "tutorialRoute/{argumentPlaceholder}")) N_2.a
                else if (RouteMatcher.matches(destination, "webViewRoute/{argumentPlaceholder}")) ResultUtils.exitTransition(backStackEntry, 5)
                else null
            }

            4 -> ResultUtils.enterTransition(p0 as Y.l, 3)
            5 -> ResultUtils.exitTransition(p0 as Y.l, 2)

            6 -> ResultUtils.enterTransition(p0 as Y.l, 3)
            7 -> {
                val navArgs = p0 as l4.E_2
                // Mutates the passed object in place; the branch itself returns Unit.
                navArgs.b = true
                navArgs.c("calendarRoute/{argumentPlaceholder}")
                navArgs.b(-1)
                navArgs.e = true
                navArgs.f = false
                Unit
            }

            8 -> {
                val entry = p0 as C5.h_2
                entry
            }
            9 -> {
                val type = p0 as mi.c_2

                // x8.k0_2.e takes priority. Gi.a0_2.h is checked only when e returns null, and the
                // result is null if both fail.
                x8.k0_2.e(type) ?: if (Gi.a0_2.h(type)) Ci.e_2(type) else null
            }
            10 -> {
                val type = p0 as mi.c_2
                (x8.k0_2.e(type) ?: if (Gi.a0_2.h(type)) Ci.e_2(type) else null)?.let {
                    x8.z0.d(it)
                }
            }
            11 -> {
                val navBackStackEntry = p0 as Y.l
                ResultUtils.exitTransition(navBackStackEntry, 4)
            }
            12 -> {
                val navBackStackEntry = p0 as Y.l
                if (RouteMatcher.matches(((navBackStackEntry as Y.r_2).c() as l4.k_2).b, "scanCodeRoute/{argumentPlaceholder}")) P_2.b else null
            }

            13 -> {
                val navBackStackEntry = p0 as Y.l
                if (RouteMatcher.matches(((navBackStackEntry as Y.r_2).a() as l4.k_2).b, "scanCodeRoute/{argumentPlaceholder}")) N_2.a else null
            }

            14 -> {
                val navBackStackEntry = p0 as Y.l
                ResultUtils.enterTransition(navBackStackEntry, 5)
            }
            15 -> {
                val state = p0 as ScreenState
                // copy returns a new state and leaves p0 unchanged.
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
                val backStackEntry = p0 as Y.l
                // Compared with == true, so a missing or null flag takes the exitTransition path.
                if (((backStackEntry as Y.r_2).a() as l4.k_2).a().a("slideHorizontallyKey") == true) {
                    N_2.a
                } else {
                    ResultUtils.exitTransition(backStackEntry, 2)
                }
            }
            20 -> {
                val backStackEntry = p0 as Y.l
                // Inverse of branch 19: yields null only when the flag is exactly true.
                if (((backStackEntry as Y.r_2).a() as l4.k_2).a().a("slideHorizontallyKey") != true) {
                    ResultUtils.enterTransition(backStackEntry, 3)
                } else {
                    null
                }
            }
            21 -> {
                val model = p0 as RentVehicleModel
                "${model.id}${model.location?.id ?: ""}"
            }

            22 -> {
                val rentVehicleModel = p0 as RentVehicleModel
                "${rentVehicleModel.id}${rentVehicleModel.location?.id ?: ""}"
            }

            23 -> {
                val uiState = p0 as RouteData?
                uiState?.items ?: emptyList()
            }

            24 -> {
                val rideUiState = p0 as RouteInfo?
                rideUiState?.enabled ?: false
            }

            25 -> {
                val uiState = p0 as ChatRepository?
                uiState?.details?.value
            }

            26 -> Unit

            27 -> {
                val uiState = p0 as ChatRepository?
                uiState?.current()
            }

            28 -> {
                val uiState = p0 as com.stripe.android.paymentsheet.model.l?
                uiState?.a?.a
            }

            else -> Unit
        }
    }
}
