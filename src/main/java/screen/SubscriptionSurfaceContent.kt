/*
 * Two composable bodies for the subscriptions screen, each a lambda object that the host calls
 * with a Composer. SubscriptionSurfaceContent picks one of four states from isLoading and
 * response: loading, held subscriptions, nothing offered, or the offer. It routes clicks to the
 * callbacks it was built with. AreaSheetContent lists the response's areas; a pick goes to
 * onAreaClick and hides the BottomSheetState, the same state the surface shows when the area row
 * is clicked or when no area is picked.
 */
package screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.home.SubscriptionUiHelpers
import app.intercom.compose.ServiceMenuState
import functions.ActionCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import material.BottomSheetState
import strings.StringResolver
import tormevan.rider.data.subscription.Subscription
import tormevan.rider.data.subscription.SubscriptionsResponse
import java.text.DateFormat
import java.util.Date

/**
 * The subscriptions screen's body: a title bar with the FAQ; while loading a progress indicator; a held subscription
 * (its end, where it is valid, for which vehicles, cancel); else the area picked (the area sheet opens by itself
 * while none is), the area's plans and, for the plan chosen, its card with the buy button.
 */
class SubscriptionSurfaceContent(
    private val strings: StringResolver, private val onBackClick: ActionCallback, private val response: SubscriptionsResponse?,
    private val onFaqClick: ActionCallback, private val isLoading: Boolean, private val onValidInClick: ActionCallback,
    private val onValidForClick: ActionCallback, private val onCancelSubscriptionClick: Function1<*, *>, private val selectedArea: Int?,
    private val menuState: ServiceMenuState, private val scope: CoroutineScope, private val nav: NavController,
    private val sheetState: BottomSheetState, private val isValid: Boolean, private val showTip: Boolean, private val subscription: Subscription?,
    private val onSubscriptionClick: Function1<*, *>, private val onPurchaseClick: ActionCallback,
) : (Composer, Int) -> Unit {
    /**
     * invoke casts this lambda to ComposableLambda and runs it with the host's composer and
     * changed flags.
     */
    private val content: @Composable () -> Unit = { Content() }

    override fun invoke(composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(composer, changed)
    }

    /**
     * Lets the star-projected callbacks be called with a plan or an id; the cast is unchecked, so
     * the argument type is not verified here.
     */
    @Suppress("UNCHECKED_CAST")
    private fun call(function: Function1<*, *>, argument: Any?) = (function as (Any?) -> Any?)(argument)

    @Composable
    private fun Content() {
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                TextButton({ onBackClick() }) { Text(strings["subscriptions.back"]) }
                Text(strings["subscription.title"], Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
                // The FAQ button appears only once a response exists.
                if (response != null) TextButton({ onFaqClick() }) { Text(strings["subscriptions.faq"]) }
            }
            // weight(1f) gives the scrolling column all the height left under the title row.
            Column(Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState()), horizontalAlignment = Alignment.CenterHorizontally) {
                // Loading wins over any response, so an earlier response stays hidden while
                // isLoading is true.
                if (isLoading || response == null) {
                    CircularProgressIndicator(Modifier.padding(24.dp))
                } else if (response.active.isNotEmpty()) {
                    // Any held subscription replaces the whole offer, so areas and plans are not
                    // shown then.
                    Held(response)
                } else {
                    // A null areas list counts as empty.
                    val areas = response.areas.orEmpty()
                    // The empty text shows only when there are neither plans nor areas; areas
                    // without plans still go to Offered.
                    if (response.subscriptions.isEmpty() && areas.isEmpty()) {
                        Text(strings["subscription.empty"], Modifier.padding(24.dp))
                    } else {
                        Offered(response, areas.isNotEmpty())
                    }
                }
            }
        }
    }

    @Composable
    private fun ColumnScope.Offered(response: SubscriptionsResponse, hasAreas: Boolean) {
        // Passes the current composer with changed flags of 0, so the title is not marked as
        // unchanged.
        SubscriptionUiHelpers.SectionTitle(strings["subscription.subtitle"], currentComposer, 0)
        val areas = response.areas.orEmpty()
        if (hasAreas) {
            // Null when no area is picked, and empty when the picked id matches none of the areas;
            // selectedArea 5 with areas 1 and 2 shows a blank name.
            val areaName = selectedArea?.let { id -> areas.firstOrNull { it.id == id }?.name ?: "" }
            // The row reacts to clicks when there is exactly one area or when isValid is true.
            val enabled = areas.size == 1 || isValid
            // A click launches sheetState.show() in scope, opening the same sheet that
            // AreaSheetContent fills.
            Row(Modifier.fillMaxWidth().clickable(enabled) { menuState.run { scope.launch { sheetState.show() } } }.padding(24.dp, 12.dp)) {
                Text(strings["subscription.area"], Modifier.weight(1f))
                Text(areaName ?: "")
            }
        }
        // While showTip is true, a spinner replaces both the plan list and the banner.
        if (showTip) {
            CircularProgressIndicator(Modifier.padding(24.dp))
        } else {
            // When there are areas but none is picked, a prompt takes the place of the plan list.
            if (hasAreas && selectedArea == null) {
                Text(strings["subscription.area.not.selected"], Modifier.padding(24.dp, 48.dp), fontSize = 18.sp, lineHeight = 24.sp,
                    textAlign = TextAlign.Center)
            } else {
                // The whole row and its radio button both hand the plan to onSubscriptionClick.
                response.subscriptions.forEach { plan ->
                    Row(Modifier.fillMaxWidth().clickable { call(onSubscriptionClick, plan) }.padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically) {
                        // A plan is shown as selected when its id equals the chosen
                        // subscription's; a null subscription selects none.
                        RadioButton(subscription?.id == plan.id, { call(onSubscriptionClick, plan) })
                        Column {
                            Text(plan.name, style = MaterialTheme.typography.titleMedium)
                            Text("${plan.price} ${plan.currency}")
                            // The free-minutes line appears only for a positive count, so 0 hides
                            // it.
                            if (plan.freeMinutes > 0) Text("${plan.freeMinutes} " + strings["subscriptions.free.minutes"])
                        }
                    }
                }
            }
            // The banner for the chosen plan follows the list; its buy callback runs
            // onPurchaseClick, and isValid is passed as the banner's active flag.
            if (subscription != null) {
                Spacer(Modifier.height(16.dp))
                // For a plan named Monthly at 20 EUR valid for 30 days, the message reads
                // "Monthly: 20 EUR" and the validity reads "30 " followed by the text for
                // subscriptions.valid.for.days.
                SubscriptionUiHelpers.SubscriptionBanner(strings, "${subscription.name}: ${subscription.price} ${subscription.currency}",
                    { menuState.run { onPurchaseClick() } }, isValid, "${subscription.validDays} " + strings["subscriptions.valid.for.days"],
                    currentComposer, 0)
            } else {
                // Without a chosen plan, a shorter spacer keeps a gap at the foot of the list.
                Spacer(Modifier.height(10.dp))
            }
        }
        // While there are areas and none is picked, the area sheet opens by itself, once.
        val opened = rememberSaveable { mutableStateOf(false) }
        // Keyed on hasAreas and selectedArea, so the check runs again when either changes. The
        // saved flag outlives recomposition and saved-state restore, so a sheet closed without a
        // pick does not reopen.
        LaunchedEffect(hasAreas, selectedArea) {
            if (hasAreas && selectedArea == null && !opened.value) {
                // The flag is set before the suspending show(), so it stays set even if the effect
                // is cancelled during the animation.
                opened.value = true
                sheetState.show()
            }
        }
    }

    @Composable
    private fun Held(response: SubscriptionsResponse) {
        // Each held subscription gets its own block of text and buttons.
        response.active.forEach { held ->
            Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(held.name, style = MaterialTheme.typography.titleMedium)
                // Date reads validUntil as epoch milliseconds, and it is formatted in the default
                // locale's date style; a null hides the line.
                held.validUntil?.let { Text(strings["subscriptions.valid.until"] + " " + DateFormat.getDateInstance().format(Date(it))) }
                Row {
                    // Neither button passes the held subscription, so every block calls the same
                    // two callbacks.
                    TextButton({ onValidInClick() }) { Text(strings["subscriptions.valid.in"]) }
                    TextButton({ onValidForClick() }) { Text(strings["subscriptions.valid.for"]) }
                }
                // Cancel hands this block's subscription id to onCancelSubscriptionClick.
                TextButton({ call(onCancelSubscriptionClick, held.id) }) { Text(strings["subscriptions.cancel"]) }
            }
        }
    }
}

/** The area sheet: the areas that have plans; one picked is handed to onAreaClick and the sheet closes. */
class AreaSheetContent(
    private val response: SubscriptionsResponse?, private val scope: CoroutineScope, private val sheetState: BottomSheetState,
    private val onAreaClick: Function1<*, *>,
) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * A null response or a null areas list leaves the sheet empty.
     */
    @Suppress("UNCHECKED_CAST")
    private val content: @Composable ColumnScope.() -> Unit = {
        response?.areas.orEmpty().forEach { area ->
            Text(area.name, Modifier.fillMaxWidth().clickable {
                (onAreaClick as (Any?) -> Any?)(area.id)
                // The pick is reported first, then the hide is launched in scope, so the callback
                // does not wait for the closing animation.
                scope.launch { sheetState.hide() }
            }.padding(24.dp, 16.dp))
        }
    }

    /**
     * Runs the body with the sheet's ColumnScope as receiver, together with the host's composer
     * and flags.
     */
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(columnScope, composer, changed)
    }
}
