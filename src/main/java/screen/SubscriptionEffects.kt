package screen

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.ui.compose2.SubscriptionViewModel
import functions.ActionCallback
import functions.EffectBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import material.BottomSheetState

/**
 * The subscriptions screen's effect: each time the screen is resumed after the first (back from cancelling a
 * subscription, from the FAQ or from a top-up), the plans are read again.
 */
class SubscriptionEffect(private val lifecycleOwner: LifecycleOwner, private val viewModel: SubscriptionViewModel, completion: Any?) : EffectBlock {
    private val body: suspend CoroutineScope.() -> Unit = {
        var first = true
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            if (!first) viewModel.refresher.c()
            first = false
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = (body as (Any?, Any?) -> Any?)(scope, continuation)
}

/** Closes the area sheet. */
class SheetDismissAction(private val scope: CoroutineScope, private val sheetState: BottomSheetState, private val kind: Int) : ActionCallback {
    override fun invoke(): Any {
        scope.launch { sheetState.hide() }
        return Unit
    }
}
