// Obfuscated R8-merged lambda class of the app (no library holds it; R8 put it in this package):
// only the case the app's files use. Case 6 makes the ride history's page source.
package io.intercom.android.sdk.m5.home.ui

import history.HistoryRepository
import pager.PageSource
import tormevan.rider.data.ridehistory.RideHistory

class c_2(private val kind: Int, private val first: Any?, private val second: Any?) : () -> PageSource<*, *> {
    override fun invoke(): PageSource<*, *> = when (kind) {
        6 -> HistoryPages(first as HistoryRepository, second as String?)
        else -> throw IllegalArgumentException("case $kind")
    }

    /** The rider's finished rides of one kind, a backend page (numbered from 1) at a time. */
    private class HistoryPages(private val repository: HistoryRepository, private val type: String?) : PageSource<Int, RideHistory>() {
        override suspend fun load(key: Int?, loadSize: Int): LoadResult<Int, RideHistory> {
            val page = key ?: 1
            val response = kotlinx.coroutines.withContext(repository.loadContext) { repository.api.rideHistory(page, loadSize, type) }
            return LoadResult.Page(response.rides, if (response.hasMore) page + 1 else null)
        }
    }
}
