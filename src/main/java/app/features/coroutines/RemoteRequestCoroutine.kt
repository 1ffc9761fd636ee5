/*
 * Writes the query into settings.dataStore through DataStoreEdits.edit using a SaveQueryTransform.
 */
package app.features.coroutines

import app.ride.routes.DataStoreEdits
import preferences.SaveQueryTransform

suspend fun FragmentViewModel.sendRemoteRequest(query: String) {
  DataStoreEdits.edit(settings.dataStore, SaveQueryTransform(query, null))
}
