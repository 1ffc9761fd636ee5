/*
 * Hands every error straight to sharingErrorFactory and adds no handling of its own.
 */
package app.sharing.map

suspend fun SharingViewModel.handleError(error: Throwable) {
    sharingErrorFactory.handleError(error)
}
