package app.payment2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.payment.methods.PaymentMethodSelected
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import tormevan.app.ui.screens.paymentmethod.PaymentMethodViewModel
import tormevan.rider.data.payment.PaymentMethod
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The flow's current value as compose state. */
@Composable
fun <T> StateFlow<T>.collectState(): State<T> = collectAsState()

/**
 * Runs a compiled effect block (a suspend lambda compiled to a two-argument function: scope and
 * continuation) as the screen's effect for [key1].
 */
@Composable
fun LaunchedEffect(key1: Any?, block: Function2<Any?, Any?, Any?>) {
    androidx.compose.runtime.LaunchedEffect(key1, block) {
        val scope: CoroutineScope = this
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> block.invoke(scope, continuation) }
    }
}

/**
 * While the screen is started, hands each method the rider chooses (after the first shown) to
 * [selectView] as a [PaymentMethodSelected], which the route passes back to home.
 */
class SelectedMethodCollector(
    private val lifecycle: Lifecycle,
    private val viewModel: PaymentMethodViewModel,
    private val selectView: (PaymentMethod) -> Unit,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val onEvent = selectView as (Any) -> Unit
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.selectedMethodState.map { it?.id }.filterNotNull().distinctUntilChanged().drop(1)
                .collect { id ->
                    // Home reads the method itself ("SelectedPaymentMethodResult"), as the screen's update hands it on.
                    viewModel.paymentMethodsResponse.value?.paymentMethods?.firstOrNull { it.id == id }?.let { onEvent(PaymentMethodSelected(it)) }
                }
        }
    }
}
