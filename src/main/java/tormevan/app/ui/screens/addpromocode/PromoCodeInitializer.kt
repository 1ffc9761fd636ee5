package tormevan.app.ui.screens.addpromocode

import kotlinx.coroutines.CoroutineScope

/** While the screen shows its state: the typed code is followed, so it is kept across a restore. */
internal class PromoCodeInitializer(
    private val viewModel: AddPromoCodeViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.promoCodeState.collect { }
    }
}
