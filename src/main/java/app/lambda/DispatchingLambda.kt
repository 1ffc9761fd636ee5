/*
 * Wraps many small behaviours in one two-argument function object: the integer kind picks a
 * branch, and each branch applies that behaviour to the captured target. Most kinds treat p1 as a
 * Composer and pass target to a composable screen or row, returning Unit. A few kinds do other
 * work. Kind 3 is a validation predicate, kinds 17 and 18 start coroutines that bind Stripe card
 * views to a PaymentsState, kind 21 handles one drag step of a reorderable list, and kind 27
 * rebuilds a payment sheet's config. For the chosen kind, target, p1 and p2 must have the runtime
 * types its branch casts to, or the cast throws ClassCastException.
 */
package app.lambda

import app.address.AddressScreenKt
import app.address.AddressViewModel
import app.address.input.AddressInput
import app.base.ViewModelBase
import app.card.CardNumberCollector
import app.card.CardWidgetCollector
import app.card.PaymentsState
import app.card.RefreshJob
import app.compose.Composer
import app.compose.ComposerKt
import app.core.Unit
import app.coroutines.CoroutineLauncher
import app.corporate.CorporateAccountViewModel
import corporate.account.DeleteCorporateAccountViewModel
import app.damage.ReportDamageViewModel
import app.dialogs.DialogState
import app.form.PaymentFormState
import app.form.ValidatedField
import app.forms.CodeInputViewModel
import app.function.EffectBlock
import app.geometry.DragDelta
import app.input.DragScope
import app.intercom.IntercomState
import app.intercom.ui.RideScreen
import language.LanguageSettingsViewModel
import app.jallerix.JalleRixConfigurator
import app.jallerix.PaymentSheetState
import app.photo.SelectPhotoBlock
import app.pricing.PriceItem
import app.promo.PromoCodeViewModel
import app.promo.entry.PromoCodeEntryViewModel
import app.promo.route.PromoRoute
import app.purchase.PurchaseSuccessState
import app.reorder.ReorderMoveJob
import app.reorder.ScrollState
import app.result.ActivityResult
import app.ridecard.RideCard
import app.ridehistory.RideHistoryListViewModel
import app.routes.CorporateAccountsScreenKt
import app.routes.DeleteCorporateScreenKt
import app.routes.IntercomScreenKt
import app.routes.PromoCodeRouteKt
import app.routes.PromoCodeRoutesKt
import app.routes.PromoCodeScreenKt
import app.routes.RideHistoryListScreenKt
import app.routes.RideHistoryRoutes
import app.routes.SaveCardCostScreenKt
import app.savecard.SaveCardCostViewModel
import app.screens.CodeInputScreenKt
import app.screens.CorporateScreenKt
import app.screens.DamageScreenKt
import app.screens.DialogScreenKt
import app.screens.LanguageScreenKt
import app.screens.PaymentScreenKt
import app.payment2.PurchaseSuccessDialog
import app.screens.RideCardKt
import app.screens.SelectPhotoKt
import app.screens.ViewModelScreenKt
import app.payment.ui.ParcelableSelection
import app.ui.payments.CorporateAccountsViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.CardNumberEditText
import unnamed.UnnamedKt

/**
 * The kind and target fields are set once at construction, so an instance always runs the same
 * branch. Only the meaning of p1 and p2 varies between calls.
 */
class DispatchingLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : EffectBlock {

    // The middle argument is not used.
    constructor(target: Any, extra: Int, kind: Int) : this(kind, target)

    /**
     * The return value depends on the branch: Boolean for kind 3, a PaymentSheetState for kind 27,
     * and Unit for every other kind.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // In the rendering branches, the changed value comes from updateChangedFlags and
                // is handed to the composable together with the composer from p1.
                val changed = ComposerKt.updateChangedFlags(1)
                ActivityResult.ActivityResultScreen(target as ScreenActions, composer, changed)
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                val changed = ComposerKt.updateChangedFlags(1)
                PurchaseSuccessDialog.PurchaseSuccessContent(target as PurchaseSuccessState, composer, changed)
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                val changed = ComposerKt.updateChangedFlags(1)
                PaymentScreenKt.PaymentScreen(target as ParcelableSelection, composer, changed)
                return Unit
            }
            3 -> {
                // For kind 3, p1 is a flag that short-circuits the check and p2 is a list of
                // candidate entries.
                val it = p1 as Boolean
                val stamps = p2 as List<*>
                return if (it) {
                    true
                } else {
                    // Entries that are not ValidatedField are skipped. The result is true if any
                    // remaining entry's rule applies to the form field's current value, so an
                    // empty list gives false. For example, false with a list holding one String
                    // and one ValidatedField whose rule matches gives true.
                    stamps
                        .filterIsInstance<ValidatedField<*>>()
                        .any { entry -> entry.rule.appliesTo((target as PaymentFormState).form.field.value()) }
                }
            }
            4 -> {
                val composer = p1 as Composer
                val changed = ComposerKt.updateChangedFlags(1)
                DialogScreenKt.DialogScreen(target as DialogState, composer, changed)
                return Unit
            }
            5 -> {
                val composer = p1 as Composer
                val changed = ComposerKt.updateChangedFlags(1)
                AddressScreenKt.AddressScreen(target as AddressViewModel, composer, changed)
                return Unit
            }
            6 -> {
                val composer = p1 as Composer
                val changed = ComposerKt.updateChangedFlags(1)
                AddressScreenKt.AddressInputField(target as AddressInput, composer, changed)
                return Unit
            }
            7 -> {
                val composer = p1 as Composer
                val changed = ComposerKt.updateChangedFlags(1)
                LanguageScreenKt.LanguageScreen(target as LanguageSettingsViewModel, composer, changed)
                return Unit
            }
            8 -> {
                val composer = p1 as Composer
                val changed = ComposerKt.updateChangedFlags(1)
                CodeInputScreenKt.CodeInputScreen(target as CodeInputViewModel, composer, changed)
                return Unit
            }
            9 -> {
                val composer = p1 as Composer
                val changed = ComposerKt.updateChangedFlags(1)
                DamageScreenKt.DamageScreen(target as ReportDamageViewModel, composer, changed)
                return Unit
            }
            10 -> {
                val composer = p1 as Composer
                // This is the only branch that passes 9, not 1, to updateChangedFlags.
                val changed = ComposerKt.updateChangedFlags(9)
                RideCardKt.RideCardView(target as RideCard, composer, changed)
                return Unit
            }
            11 -> {
                val composer = p1 as Composer
                val changed = ComposerKt.updateChangedFlags(1)
                SelectPhotoKt.SelectPhoto(target as SelectPhotoBlock, composer, changed)
                return Unit
            }
            12 -> {
                val composer = p1 as Composer
                val changed = ComposerKt.updateChangedFlags(1)
                CorporateScreenKt.CorporateScreen(target as CorporateAccountViewModel, composer, changed)
                return Unit
            }
            13 -> {
                val composer = p1 as Composer
                val changed = ComposerKt.updateChangedFlags(1)
                ViewModelScreenKt.ViewModelScreen(target as ViewModelBase, composer, changed)
                return Unit
            }
            14 -> {
                val composer = p1 as Composer
                val changed = ComposerKt.updateChangedFlags(1)
                DeleteCorporateScreenKt.DeleteCorporateScreen(target as DeleteCorporateAccountViewModel, composer, changed)
                return Unit
            }
            15 -> {
                val composer = p1 as Composer
                val changed = ComposerKt.updateChangedFlags(1)
                RideHistoryRoutes.LocationMap(target as LatLng, composer, changed)
                return Unit
            }
            16 -> {
                val composer = p1 as Composer
                val changed = ComposerKt.updateChangedFlags(1)
                // Here target is a boxed Int, so a target of any other type fails this cast.
                RideScreen.RideScreenContent(target as Int, composer, changed)
                return Unit
            }
            17 -> {
                // For kind 17, p1 is the LifecycleOwner whose scope hosts the collector, p2 is the
                // PaymentsState, and target is the multiline card widget.
                val owner = p1 as LifecycleOwner
                val viewModel = p2 as PaymentsState
                val view = target as CardMultilineWidget
                val viewRef = view.u
                // The widget's u value is stored and RefreshJob is launched on workContext only
                // when u is non-null and differs from widgetValue. Repeat calls with the same
                // value therefore start no second refresh.
                if (viewRef != null && viewModel.widgetValue != viewRef) {
                    viewModel.widgetValue = view.u
                    CoroutineLauncher.launch(
                        viewModel.viewModelScope,
                        viewModel.workContext,
                        0,
                        RefreshJob(viewModel, null),
                        2,
                    )
                }
                val updates = viewModel.updates
                // The collector launch runs whether or not a refresh started, so each call starts
                // another CardWidgetCollector. It runs in the owner's lifecycleScope, not the view
                // model's scope.
                CoroutineLauncher.launch(
                    owner.lifecycleScope,
                    null,
                    0,
                    CardWidgetCollector(owner, updates, null, view),
                    3,
                )
                return Unit
            }
            18 -> {
                val owner = p1 as LifecycleOwner
                val viewModel = p2 as PaymentsState
                val updates = viewModel.updates
                val scope = owner.lifecycleScope
                val text = target as CardNumberEditText
                // Kind 18 is the collector half of kind 17 for a single card number field. It has
                // no widget-value check and no refresh job.
                CoroutineLauncher.launch(scope, null, 0, CardNumberCollector(owner, updates, null, text), 3)
                return Unit
            }
            19 -> {
                val composer = p1 as Composer
                val changed = ComposerKt.updateChangedFlags(1)
                CorporateAccountsScreenKt.CorporateAccountsScreen(target as CorporateAccountsViewModel, composer, changed)
                return Unit
            }
            20 -> {
                val composer = p1 as Composer
                val changed = ComposerKt.updateChangedFlags(1)
                RideHistoryListScreenKt.RideHistoryListScreen(target as RideHistoryListViewModel, composer, changed)
                return Unit
            }
            21 -> {
                val change = p1 as DragScope
                val delta = p2 as DragDelta
                // The drag change is consumed before the dragged item's offset is moved.
                change.consume()
                val a = delta.packedValue
                val reorderState = target as ScrollState
                val acc = reorderState.dragOffset.getFloatValue()
                // The low 32 bits of the packed delta are read as a Float and added to the running
                // offset. For example, bits for 12.5f plus an offset of 30f store 42.5f.
                val newValue = Float.fromBits((a and 0xFFFFFFFFL).toInt()) + acc
                val offsetState = reorderState.dragOffset
                offsetState.setFloatValue(newValue)
                val anchor = reorderState.draggedItem()
                if (anchor != null) {
                    val anchorPos = anchor.offset
                    // The item's current screen span is its laid-out offset shifted by the drag
                    // displacement. For example, offset 100, displacement 42.5 and size 60 give
                    // top 142.5, bottom 202.5 and mid 172.5, which is truncated to 172 for the
                    // range test below.
                    val top = reorderState.dragDisplacement() + anchorPos
                    val bottom = anchor.size + top
                    val mid = (bottom - top) / 2.0f + top
                    val listState = reorderState.listState
                    val from = anchor.index
                    // The first visible item, other than the dragged one, that spans the dragged item's middle.
                    val destination = listState.layoutInfo()
                        .visibleItems
                        .firstOrNull {
                            (it.offset..(it.offset + it.size)).contains(mid.toInt()) && from != it.index
                        }

                    // When another visible item spans the midpoint, the drag becomes a move from
                    // the dragged index to that item's index.
                    if (destination != null) {
                        val scrollPosition = listState.scrollPosition
                        val firstVisible = scrollPosition.firstVisibleIndex.getIntValue()
                        val to = destination.index
                        // A move that touches the first visible index goes through ReorderMoveJob
                        // in reorderState.scope. keptIndex is from when the target is first
                        // visible, and to when the dragged item is. Any other move calls onMove
                        // directly and synchronously.
                        val keptIndex: Int? = if (to == firstVisible) {
                            from
                        } else if (from == scrollPosition.firstVisibleIndex.getIntValue()) {
                            to
                        } else {
                            null
                        }

                        if (keptIndex != null) {
                            CoroutineLauncher.launch(
                                reorderState.scope,
                                null,
                                0,
                                ReorderMoveJob(reorderState, keptIndex, anchor, destination, null),
                                3,
                            )
                        } else {
                            reorderState.onMove.invoke(from, to)
                        }

                        // currentIndex follows the dragged item to its new index in both move
                        // paths. The return then skips the edge scrolling below.
                        reorderState.currentIndex.setValue(to)
                        return Unit
                    }

                    // No item to swap with: scroll when the dragged item passes the viewport edges.
                    val overscroll = if (offsetState.getFloatValue() > 0f) {
                        val maxDelta =
                            bottom - listState.layoutInfo().viewportEndOffset
                        if (maxDelta < 0f) 0f else maxDelta
                    } else if (offsetState.getFloatValue() < 0f) {
                        val minDelta = top - listState.layoutInfo().viewportStartOffset
                        if (minDelta > 0f) 0f else minDelta
                    } else {
                        0f
                    }

                    // scrollBy is skipped when the item stays inside the viewport.
                    if (overscroll != 0f) reorderState.scroller.scrollBy(overscroll)
                }
                // When draggedItem() is null, the only effect of the drag is the offset update
                // above.
                return Unit
            }
            22 -> {
                val composer = p1 as Composer
                val changed = ComposerKt.updateChangedFlags(1)
                UnnamedKt.PriceItemRow(target as PriceItem, composer, changed)
                return Unit
            }
            23 -> {
                val composer = p1 as Composer
                val changed = ComposerKt.updateChangedFlags(1)
                PromoCodeRoutesKt.PromoCodeRoute(target as PromoCodeViewModel, composer, changed)
                return Unit
            }
            24 -> {
                val composer = p1 as Composer
                val changed = ComposerKt.updateChangedFlags(1)
                PromoCodeRouteKt.PromoRouteScreen(target as PromoRoute, composer, changed)
                return Unit
            }
            25 -> {
                val composer = p1 as Composer
                val changed = ComposerKt.updateChangedFlags(1)
                PromoCodeScreenKt.PromoCodeScreen(target as PromoCodeEntryViewModel, composer, changed)
                return Unit
            }
            26 -> {
                val composer = p1 as Composer
                val changed = ComposerKt.updateChangedFlags(1)
                SaveCardCostScreenKt.SaveCardCostScreen(target as SaveCardCostViewModel, composer, changed)
                return Unit
            }
            27 -> {
                // For kind 27, p1 is the current sheet state and p2 says whether the dark theme is
                // active. Target builds the config.
                val acc = p1 as PaymentSheetState
                val isDarkTheme = p2 as Boolean
                val sheetData = acc.sheetData
                // buildConfig runs only when sheetData is non-null. It receives the sheet's
                // enabled flag and the theme flag.
                val sheetConfig = sheetData?.let {
                    (target as JalleRixConfigurator).buildConfig(it.enabled, isDarkTheme)
                }

                // The input state is returned unchanged when there is no sheet data or buildConfig
                // returns null. Otherwise a copy is returned whose sheetData carries the new
                // config, with its other fields copied over.
                return if (sheetData == null || sheetConfig == null) {
                    acc
                } else {
                    val newSheetData = sheetData.copy(config = sheetConfig)

                    acc.copy(sheetData = newSheetData)
                }
            }
            else -> {
                // This branch catches every kind outside 0 through 27, including negative values,
                // and renders the intercom screen.
                val composer = p1 as Composer
                val changed = ComposerKt.updateChangedFlags(1)
                IntercomScreenKt.IntercomScreen(target as IntercomState, composer, changed)
                return Unit
            }
        }
    }
}
