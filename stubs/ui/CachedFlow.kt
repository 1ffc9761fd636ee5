// Invented name of the paging library's cached flow of snapshots (see stubs/pager: androidx.paging 3.3.6 is not served).
package ui

typealias CachedFlow = kotlinx.coroutines.flow.Flow<pager.ItemSnapshot<Any>>
