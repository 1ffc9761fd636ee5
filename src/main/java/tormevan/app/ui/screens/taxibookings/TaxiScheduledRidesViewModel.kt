/*
 * Holds the scheduled-rides screen state: a fetcher built on the repository loads ride responses
 * and navigates when a result arrives. The responses are reduced to ride lists, then filtered
 * against a list of ride ids.
 */
package tormevan.app.ui.screens.taxibookings

import androidx.lifecycle.ViewModel

import api.ApiClient

import ba.h_2

import e0.u_2

import fetcher.Fetcher

import kl.r_2

import ls.i1_2
import ls.y1_2

import nav.NavigationController
import nav.NavigationDestination

import navresult.ScheduledRidesArgs

import repository.TaxiRidesRepository
import repository.TaxiScheduledRidesRequest
import repository.TaxiScheduledRidesVerifier

import tc.vg_2

class TaxiScheduledRidesViewModel(
    val api: ApiClient,
    val navigation: NavigationController,
    repository: TaxiRidesRepository,
) : ViewModel() {
    /**
     * Request and verifier both wrap the same repository, and the fetcher runs in the repository's
     * scope rather than this view model's.
     */
    private val scheduledRidesFetcher =
        Fetcher(
            upstream = TaxiScheduledRidesRequest(repository, null),
            scope = repository.scope,
            verifier = TaxiScheduledRidesVerifier(repository, null)
        ).apply {
            onResult = {
                val result = it.result
                if (result == null) {
                    // A null result navigates to taxiScheduledRidesRoute with inclusive set,
                    // carrying ScheduledRidesArgs(null) under the same result name and origin as
                    // the non-null branch.
                    navigation.navigate(
                        destination = NavigationDestination.RouteDestination(
                            route = "taxiScheduledRidesRoute",
                            inclusive = true,
                            navResult = NavigationDestination.ResultRoute(
                                route = ScheduledRidesArgs(null),
                                resultName = "TaxiScheduledRidesResult",
                                fromName = "homeRoute",
                            )
                        )
                    )
                } else {
                    navigation.navigateWithResult(
                        result = ScheduledRidesArgs(result),
                        resultName = "TaxiScheduledRidesResult",
                        fromName = "homeRoute",
                    )
                }
            }
        }

    val filterIds = r_2.a(listOf<Int>())
    /**
     * Joins the ride lists with filterIds; the lambda drops every ride whose id is in the filter,
     * so rides with ids 1, 2, 3 and filter [2] leave 1 and 3.
     */
    val rides =
        vg_2.M(
            i1_2(ScheduledRidesFlow(h_2.g(scheduledRidesFetcher.results)), filterIds) { rides, filterIds ->
                rides.filterNot { filterIds.contains(it.id) }
            },
            u_2.l(this),
            y1_2.a_2.a(5000L, 2),
            null
        )
}
