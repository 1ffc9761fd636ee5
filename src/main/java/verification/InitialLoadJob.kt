/*
 * Suspends until the view model's verifier store has finished loading.
 */
package verification

internal suspend fun initialLoad(viewModel: VerificationViewModel) {
    viewModel.verifier.load()
}
