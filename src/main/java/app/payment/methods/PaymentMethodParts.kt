package app.payment.methods

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ride.routes.FontSizeUnit
import kotlinx.coroutines.CoroutineScope
import tormevan.app.ui.screens.paymentmethod.PaymentMethodViewModel
import tormevan.rider.data.payment.AddPaymentMethod
import tormevan.rider.data.payment.CorporateMethod
import tormevan.rider.data.payment.PaymentMethod

/** What the methods list shows as chosen, and whether a change of it is under way. */
data class PaymentSelectionState(val selectedId: String? = null, val isLoading: Boolean = false)

/** The swipe-to-delete effect of a row: the compiled effect that hands the method's id on once dismissed. */
typealias SwipeToDeleteEffect = DefaultPaymentSelectionCollector

/** A round mark, filled when [isSelected]. */
@Composable
fun SelectionIndicator(isSelected: Boolean) {
    Box(
        Modifier.size(20.dp).border(2.dp, if (isSelected) Color(0xFF1B5E20) else Color.Gray, CircleShape)
            .padding(4.dp).background(if (isSelected) Color(0xFF1B5E20) else Color.Transparent, CircleShape)
    )
}

/** The plain mark of an add row: a "+" on a light square. */
@Composable
fun AddPaymentMethodIcon(addPayment: AddPaymentMethod) {
    Box(Modifier.size(32.dp).background(Color(0xFFE3F2FD), RoundedCornerShape(6.dp)), contentAlignment = Alignment.Center) {
        Text("+", fontSize = 18.sp, fontWeight = FontWeight.Bold, color = Color(0xFF0D47A1))
    }
}

/** The plain mark of the corporate row: a dark square with a "C". */
@Composable
fun CorporateMethodIcon() {
    Box(Modifier.size(32.dp).background(Color(0xFF37474F), RoundedCornerShape(6.dp)), contentAlignment = Alignment.Center) {
        Text("C", fontSize = 16.sp, fontWeight = FontWeight.Bold, color = Color.White)
    }
}

/** The corporate account's name as a small badge. */
@Composable
fun CorporateMethodBadge(corporateMethod: CorporateMethod) {
    Text(corporateMethod.name, fontSize = 12.sp, color = Color(0xFF37474F))
}

/**
 * A saved method's row: the label, its mark when it is the chosen one ([selectedId]) and, when the
 * method may be removed (a card), swiping it away sets [dismissed], which the list hands on.
 */
@Composable
fun PaymentMethodRow(
    method: PaymentMethod,
    visible: Boolean,
    state: PaymentSelectionState?,
    walletLocation: Boolean,
    selectedId: String,
    onClick: (PaymentMethod) -> Unit,
    dismissed: MutableState<Boolean>,
    deleteLabel: String,
    userPoints: Boolean,
) {
    val isSelected = method.id == selectedId || (selectedId.isEmpty() && method.id == state?.selectedId)
    val enabled = visible && !(walletLocation && state?.isLoading == true)
    val row = @Composable {
        FontSizeUnit(
            mainText = if (userPoints && method.balance != null) "${method.label} (${method.balance})" else method.label,
            onClick = { onClick(method) },
            enable = enabled,
            isSelected = isSelected,
            img = { SelectionIndicator(isSelected) },
            mainTextFontSize = 16.sp,
            mainTextFontWeight = FontWeight.Medium,
            height = 22.sp,
            transparentBg = {},
        )
    }
    if (method.type != "CARD") {
        row()
        return
    }
    val swipe = rememberSwipeToDismissBoxState()
    LaunchedEffect(swipe.currentValue) {
        if (swipe.currentValue == SwipeToDismissBoxValue.EndToStart) dismissed.value = true
    }
    SwipeToDismissBox(
        state = swipe,
        enableDismissFromStartToEnd = false,
        backgroundContent = {
            Box(Modifier.fillMaxSize().background(Color(0xFFC62828)).padding(horizontal = 16.dp), contentAlignment = Alignment.CenterEnd) {
                Text(deleteLabel, color = Color.White)
            }
        },
    ) { Box(Modifier.background(Color.White)) { row() } }
}

/** Keeps the screen's methods read while it is at least started. */
class CollectorHelper(
    private val lifecycle: Lifecycle,
    private val viewModel: PaymentMethodViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.paymentMethodUiState.collect { }
        }
    }
}

/** The methods the screen shows, handed to the route's callback once they are read. */
class PaymentMethodsLoaded(@JvmField val methods: List<PaymentMethod>)
