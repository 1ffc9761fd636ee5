/*
 * Suspends until the repository's refresh call completes, then returns.
 */
package app.sharing.map

class AwaitViewModelTask(
    private val viewModel: RideRepository
) {
    suspend operator fun invoke() {
        viewModel.refresh()
    }
}
